/*
 * Holds five optional values (an Integer, a String, a nested br and two Booleans) that a(iw)
 * writes under field numbers 1 to 5 and a(iv) reads back. b() mirrors a(iw) to give the encoded
 * size, and equals and hashCode compare the same five values plus N. The static a() returns a
 * single zero-length bu array, created lazily and shared by every caller. When parsing meets field
 * 3 and c already exists, the same br object is read into again instead of being replaced.
 */
package com.google.android.gms.d.f;

public final class bu extends iy<bu> {
    /**
     * The field is volatile, so a thread that sees it non-null also sees the finished array.
     */
    private static volatile bu[] f = null;
    public Integer a = null;
    public String b = null;
    public br c = null;
    public Boolean d = null;
    public Boolean e = null;

    /**
     * Uses double-checked locking on jc.b. The unlocked check skips the lock once f is set, and
     * the second check inside the lock stops two racing threads from each assigning a new array.
     */
    public static bu[] a() {
        if (f == null) {
            synchronized (jc.b) {
                if (f == null) {
                    f = new bu[0];
                }
            }
        }
        return f;
    }

    public bu() {
        this.N = null;
        this.O = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bu)) {
            return false;
        }
        bu other = (bu) obj;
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
        return (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        // Same fold as the other messages, written with two temporaries: each step is the previous
        // total times 31 plus the value's hash, with null counting 0, in the order a, b, c, d, e,
        // then N.
        int unknownFieldsHash = 0;
        int hashCode = (this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31);
        hashCode *= 31;
        hashCode += this.b == null ? 0 : this.b.hashCode();
        int hashCode2;
        if (this.c == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.c.hashCode();
        }
        hashCode2 = (hashCode * 31) + hashCode2;
        hashCode2 *= 31;
        if (this.d == null) {
            hashCode = 0;
        } else {
            hashCode = this.d.hashCode();
        }
        hashCode = (hashCode2 + hashCode) * 31;
        if (this.e == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.e.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        // N adds its hash only when it is present and b() is false, which matches the rule in
        // equals.
        if (this.N != null && !this.N.b()) {
            unknownFieldsHash = this.N.hashCode();
        }
        return hashCode + unknownFieldsHash;
    }

    @Override
    public final void a(iw output) throws ix {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            // b goes out as a String under field 2, and c as a nested value under field 3.
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d.booleanValue());
        }
        if (this.e != null) {
            output.a(5, this.e.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += iw.b(1, this.a.intValue());
        }
        if (this.b != null) {
            size += iw.b(2, this.b);
        }
        if (this.c != null) {
            size += iw.b(3, this.c);
        }
        if (this.d != null) {
            this.d.booleanValue();
            // Both Booleans cost their tag size plus one, whatever their value.
            size += iw.b(4) + 1;
        }
        if (this.e != null) {
            this.e.booleanValue();
            size += iw.b(5) + 1;
        }
        return size;
    }

    @Override
    public final je a(iv input) {
        while (true) {
            // Tag 18 is field 2 (2*8+2), and tag 40 is field 5 with wire-type code 0 (5*8+0).
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = Integer.valueOf(input.d());
                    break;
                case 18:
                    this.b = input.c();
                    break;
                case 26:
                    // A c that already exists is passed to input.a again, so repeated field-3
                    // entries all land in one br object.
                    if (this.c == null) {
                        this.c = new br();
                    }
                    input.a(this.c);
                    break;
                case 32:
                    this.d = Boolean.valueOf(input.b());
                    break;
                case 40:
                    this.e = Boolean.valueOf(input.b());
                    break;
                default:
                    // An unlisted tag the superclass rejects ends parsing early and returns the
                    // partly filled object.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
