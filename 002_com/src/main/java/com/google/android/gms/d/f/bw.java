/*
 * Holds a String, two Booleans and an Integer under field numbers 1 to 4, with the same write,
 * size, read, equals and hashCode pattern as the other messages. Its static a() hands out one
 * lazily created zero-length bw array, and bx uses that array as the starting value of its d list.
 */
package com.google.android.gms.d.f;

public final class bw extends iy<bw> {
    /**
     * This single empty array is shared by every caller of a(), so it must stay zero-length.
     */
    private static volatile bw[] e = null;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;
    public Integer d = null;

    /**
     * Double-checked locking on jc.b: the second check inside the lock stops two threads from both
     * creating the array.
     */
    public static bw[] a() {
        if (e == null) {
            synchronized (jc.b) {
                if (e == null) {
                    e = new bw[0];
                }
            }
        }
        return e;
    }

    public bw() {
        this.N = null;
        this.O = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bw)) {
            return false;
        }
        bw other = (bw) obj;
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
        return (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        // With every value null and N absent the hash is (h + 527) * 31^5, where h is the class
        // name hash; each non-null value adds its hash at its step before the next multiplication
        // by 31.
        int hashCode = (this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31);
        hashCode *= 31;
        hashCode += this.b == null ? 0 : this.b.hashCode();
        hashCode *= 31;
        hashCode += this.c == null ? 0 : this.c.hashCode();
        hashCode = (hashCode * 31) + (this.d == null ? 0 : this.d.hashCode());
        return hashCode * 31 + ((this.N == null || this.N.b()) ? 0 : this.N.hashCode());
    }

    @Override
    public final void a(iw output) throws ix {
        if (this.a != null) {
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.a(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        if (this.d != null) {
            output.a(4, this.d.intValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            // The String counts through iw.b(1, a), while each Boolean below costs its tag size
            // plus one, whatever its value.
            size += iw.b(1, this.a);
        }
        if (this.b != null) {
            this.b.booleanValue();
            size += iw.b(2) + 1;
        }
        if (this.c != null) {
            this.c.booleanValue();
            size += iw.b(3) + 1;
        }
        return this.d != null ? size + iw.b(4, this.d.intValue()) : size;
    }

    @Override
    public final je a(iv input) {
        while (true) {
            int tag = input.a();
            // Tag 10 is field 1 with wire-type code 2 (1*8+2); tags 16, 24 and 32 are fields 2 to
            // 4 with code 0.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.a = input.c();
                    break;
                case 16:
                    this.b = Boolean.valueOf(input.b());
                    break;
                case 24:
                    this.c = Boolean.valueOf(input.b());
                    break;
                case 32:
                    this.d = Integer.valueOf(input.d());
                    break;
                default:
                    // An unlisted tag the superclass rejects ends parsing and returns the values
                    // read so far.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
