/*
 * Holds five optional values (an ah, a Boolean and three Strings) and converts them to and from a
 * tagged stream. a(iw) writes each non-null value under field numbers 1 to 5, b() computes the
 * matching size, and a(iv) reads tags until it meets 0 or a tag the superclass rejects. equals and
 * hashCode cover the same five values plus the inherited N. The constructor sets N to null and O
 * to -1 before any other use.
 */
package com.google.android.gms.d.f;

public final class bt extends iy<bt> {
    public ah a = null;
    public Boolean b = null;
    public String c = null;
    public String d = null;
    public String e = null;

    public bt() {
        this.N = null;
        this.O = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bt)) {
            return false;
        }
        bt other = (bt) obj;
        // Each value is compared in declaration order, and null matches only null; the first
        // mismatch returns false without checking later values.
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        if (this.c == null) {
            if (other.c != null) {
                return false;
            }
        } else if (!this.c.equals(other.c)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!this.d.equals(other.d)) {
            return false;
        }
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!this.e.equals(other.e)) {
            return false;
        }
        // An absent N and an N whose b() returns true count as equal; otherwise N.equals decides.
        return (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        // Seeds with (class name hash + 527) * 31, then folds each value in as hash * 31 + value
        // hash, with null counting 0. With every value null and N absent the result is (h + 527) *
        // 31^6, where h is the class name hash, and it wraps on int overflow.
        int hashCode = (this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31);
        hashCode *= 31;
        hashCode += this.b == null ? 0 : this.b.hashCode();
        hashCode *= 31;
        hashCode += this.c == null ? 0 : this.c.hashCode();
        hashCode *= 31;
        hashCode += this.d == null ? 0 : this.d.hashCode();
        hashCode = (hashCode * 31) + (this.e == null ? 0 : this.e.hashCode());
        return hashCode * 31 + ((this.N == null || this.N.b()) ? 0 : this.N.hashCode());
    }

    @Override
    public final void a(iw output) throws ix {
        if (this.a != null && this.a != null) {
            // a is written as the int from its zzgp() under field number 1.
            output.a(1, this.a.zzgp());
        }
        if (this.b != null) {
            output.a(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d);
        }
        if (this.e != null) {
            output.a(5, this.e);
        }
        // Inherited data is written after the five values.
        super.a(output);
    }

    @Override
    protected final int b() {
        // Starts from the inherited size so the total covers everything a(iw) writes, including
        // the superclass part.
        int size = super.b();
        if (this.a != null && this.a != null) {
            size += iw.b(1, this.a.zzgp());
        }
        if (this.b != null) {
            this.b.booleanValue();
            // The Boolean's value does not change its size: the field always costs iw.b(2) plus
            // one.
            size += iw.b(2) + 1;
        }
        if (this.c != null) {
            size += iw.b(3, this.c);
        }
        if (this.d != null) {
            size += iw.b(4, this.d);
        }
        return this.e != null ? size + iw.b(5, this.e) : size;
    }

    @Override
    public final je a(iv input) {
        while (true) {
            // Each tag packs the field number with a wire-type code, so 8 is field 1 (1*8+0) and
            // 26 is field 3 (3*8+2); tag 0 ends parsing.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is taken before the value is read so that an out-of-range value
                    // can be rewound.
                    int position = input.g();
                    int value = input.d();
                    switch (value) {
                        // Only values 0 to 4 map through ah.zze; a value of 7, for example, takes
                        // the default branch.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.a = ah.zze(value);
                            break;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            input.e(position);
                            a(input, tag);
                            break;
                    }
                    break;
                case 16:
                    this.b = Boolean.valueOf(input.b());
                    break;
                case 26:
                    this.c = input.c();
                    break;
                case 34:
                    this.d = input.c();
                    break;
                case 42:
                    this.e = input.c();
                    break;
                default:
                    // Unlisted tags go to the superclass; a false result stops the loop and
                    // returns this with whatever was read so far.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
