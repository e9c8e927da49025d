/*
 * Holds an ak, a String, a Boolean and a repeated String list d under field numbers 1 to 4,
 * following the same write, size, read, equals and hashCode pattern as the other messages. d
 * starts as jh.b rather than null. Writing skips null list entries, and reading appends each run
 * of field-4 strings by copying the old array into a larger new one. equals compares d with jc.a,
 * and hashCode folds in jc.a(d).
 */
package com.google.android.gms.d.f;

public final class bv extends iy<bv> {
    public ak a = null;
    public String b = null;
    public Boolean c = null;
    /**
     * Parsing does not write into this initial array; it builds a new array and assigns it.
     */
    public String[] d = jh.b;

    public bv() {
        this.N = null;
        this.O = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bv)) {
            return false;
        }
        bv other = (bv) obj;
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
        // d is compared through jc.a before N is checked, and a mismatch there returns false at
        // once.
        return !jc.a(this.d, other.d) ? false : (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31);
        hashCode *= 31;
        hashCode += this.b == null ? 0 : this.b.hashCode();
        hashCode *= 31;
        hashCode += this.c == null ? 0 : this.c.hashCode();
        // The jc.a(d) result is folded in after c and before N, keeping the same order as equals.
        hashCode = ((hashCode * 31) + jc.a(this.d)) * 31;
        return hashCode + ((this.N == null || this.N.b()) ? 0 : this.N.hashCode());
    }

    @Override
    public final void a(iw output) throws ix {
        if (this.a != null && this.a != null) {
            output.a(1, this.a.zzgp());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        // Each non-null element is written as its own field-4 entry and nulls are dropped, so
        // decoding the output can give a shorter array.
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                String str = this.d[i];
                if (str != null) {
                    output.a(4, str);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int count;
        int size = super.b();
        if (this.a != null && this.a != null) {
            size += iw.b(1, this.a.zzgp());
        }
        if (this.b != null) {
            size += iw.b(2, this.b);
        }
        if (this.c != null) {
            this.c.booleanValue();
            size += iw.b(3) + 1;
        }
        // A null or empty d adds nothing beyond the fields above.
        if (this.d == null || this.d.length <= 0) {
            return size;
        }
        // Counts the non-null elements and sums iw.a(str) for each of them; the return then adds
        // count * 1 for the per-element tags. For {"x", null, "yz"} the count is 2, so 2 is added
        // to the two iw.a results.
        int index = 0;
        int dataSize = 0;
        count = 0;
        while (index < this.d.length) {
            String str = this.d[index];
            int nextCount;
            if (str != null) {
                nextCount = count + 1;
                dataSize += iw.a(str);
            } else {
                nextCount = count;
            }
            index++;
            count = nextCount;
        }
        return (size + dataSize) + (count * 1);
    }

    @Override
    public final je a(iv input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int position = input.g();
                    int value = input.d();
                    // Values 0 to 6 map through ak.zzg; any other value is rewound and passed to
                    // a(input, tag).
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.a = ak.zzg(value);
                            break;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            input.e(position);
                            a(input, tag);
                            break;
                    }
                    break;
                case 18:
                    this.b = input.c();
                    break;
                case 24:
                    this.c = Boolean.valueOf(input.b());
                    break;
                case 34:
                    // The new array holds the old elements plus added new slots: with 2 old values
                    // and added equal to 3 it has length 5, and the first 2 are copied over.
                    int added = jh.a(input, 34);
                    String[] oldValues = this.d;
                    int index = oldValues == null ? 0 : oldValues.length;
                    String[] newValues = new String[(added + index)];
                    if (index != 0) {
                        System.arraycopy(oldValues, 0, newValues, 0, index);
                    }
                    // Every value except the last is followed by input.a() to read the next tag.
                    // The last one is not, so the outer loop's own input.a() reads the tag after
                    // the run.
                    while (true) {
                        if (index < newValues.length - 1) {
                            newValues[index] = input.c();
                            input.a();
                            index++;
                        } else {
                            newValues[index] = input.c();
                            // d is replaced only after the final value is read, so an exception
                            // partway through the run leaves the old array in place.
                            this.d = newValues;
                            break;
                        }
                    }
                    break;
                default:
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
