/*
 * Holds a Long, two Strings, an Integer, a Boolean and three repeated lists (c of ar, d of bw and
 * e of bp) under field numbers 1 to 8, taken in the order a, b, g, c, d, e, h, f. a(iw) writes
 * each non-null scalar and each non-null list element, b() sums the same pieces, and a(iv) appends
 * repeated entries by building larger arrays. d and e start as the shared empty arrays from bw.a()
 * and bp.a(); parsing copies out of them into new arrays and never stores into them. equals and
 * hashCode cover all eight values plus N.
 */
package com.google.android.gms.d.f;

public final class bx extends iy<bx> {
    public Long a = null;
    public String b = null;
    /**
     * g and h are private, yet they are still encoded as fields 3 and 7 and take part in equals
     * and hashCode.
     */
    private Integer g = null;
    /**
     * Unlike d and e, c starts as a fresh empty array rather than a shared one.
     */
    public ar[] c = new ar[0];
    public bw[] d = bw.a();
    public bp[] e = bp.a();
    private String h = null;
    public Boolean f = null;

    public bx() {
        this.N = null;
        this.O = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bx)) {
            return false;
        }
        bx other = (bx) obj;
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
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        // The three arrays are compared with jc.a; any difference returns false before h and f are
        // examined.
        if (!jc.a(this.c, other.c)) {
            return false;
        }
        if (!jc.a(this.d, other.d)) {
            return false;
        }
        if (!jc.a(this.e, other.e)) {
            return false;
        }
        if (this.h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!this.h.equals(other.h)) {
            return false;
        }
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        return (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        int unknownFieldsHash = 0;
        int hashCode = (this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31);
        hashCode *= 31;
        hashCode += this.b == null ? 0 : this.b.hashCode();
        hashCode *= 31;
        int hashCode2;
        if (this.g == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.g.hashCode();
        }
        // Folds in g, then the jc.a hashes of c, d and e, multiplying by 31 at each step; the
        // order matches equals.
        hashCode = (((((((hashCode2 + hashCode) * 31) + jc.a(this.c)) * 31) + jc.a(this.d)) * 31) + jc.a(this.e)) * 31;
        if (this.h == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.h.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        // f is added last before the N term; N contributes only when it is present and b() is
        // false.
        hashCode2 = (this.f == null ? 0 : this.f.hashCode()) + hashCode;
        hashCode2 *= 31;
        if (!(this.N == null || this.N.b())) {
            unknownFieldsHash = this.N.hashCode();
        }
        return hashCode2 + unknownFieldsHash;
    }

    @Override
    public final void a(iw output) throws ix {
        int i;
        if (this.a != null) {
            output.a(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.g != null) {
            output.a(3, this.g.intValue());
        }
        // Each non-null element goes out as its own entry: ar under 4, bw under 5 and bp under 6.
        // Null elements are skipped, and a null or empty array writes nothing.
        if (this.c != null && this.c.length > 0) {
            for (i = 0; i < this.c.length; i++) {
                ar element = this.c[i];
                if (element != null) {
                    output.a(4, element);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (i = 0; i < this.d.length; i++) {
                bw element = this.d[i];
                if (element != null) {
                    output.a(5, element);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (i = 0; i < this.e.length; i++) {
                bp element = this.e[i];
                if (element != null) {
                    output.a(6, element);
                }
            }
        }
        if (this.h != null) {
            output.a(7, this.h);
        }
        if (this.f != null) {
            output.a(8, this.f.booleanValue());
        }
        // Inherited data follows the eight fields, just as b() starts from super.b().
        super.a(output);
    }

    @Override
    protected final int b() {
        int i = 0;
        int size = super.b();
        if (this.a != null) {
            size += iw.b(1, this.a.longValue());
        }
        if (this.b != null) {
            size += iw.b(2, this.b);
        }
        if (this.g != null) {
            size += iw.b(3, this.g.intValue());
        }
        if (this.c != null && this.c.length > 0) {
            // Elements of c are sized with dz.c, while d and e use iw.b; nulls are skipped in the
            // same way a(iw) skips them, so the size and the output stay in step.
            int itemsTotal = size;
            for (int index = 0; index < this.c.length; index++) {
                ar element = this.c[index];
                if (element != null) {
                    itemsTotal += dz.c(4, element);
                }
            }
            size = itemsTotal;
        }
        if (this.d != null && this.d.length > 0) {
            int entriesTotal = size;
            for (int index = 0; index < this.d.length; index++) {
                bw element = this.d[index];
                if (element != null) {
                    entriesTotal += iw.b(5, element);
                }
            }
            size = entriesTotal;
        }
        if (this.e != null && this.e.length > 0) {
            while (i < this.e.length) {
                bp element = this.e[i];
                if (element != null) {
                    size += iw.b(6, element);
                }
                i++;
            }
        }
        if (this.h != null) {
            size += iw.b(7, this.h);
        }
        // A null f returns the running size; otherwise the Boolean adds its tag size plus one.
        if (this.f == null) {
            return size;
        }
        this.f.booleanValue();
        return size + (iw.b(8) + 1);
    }

    @Override
    public final je a(iv input) {
        while (true) {
            int tag = input.a();
            int added;
            int index;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Field 1 is read with input.e() into a Long, while field 3 is read with
                    // input.d() into an Integer.
                    this.a = Long.valueOf(input.e());
                    break;
                case 18:
                    this.b = input.c();
                    break;
                case 24:
                    this.g = Integer.valueOf(input.d());
                    break;
                case 34:
                    // Same append scheme as the string list in bv: old elements are copied, added
                    // new slots follow, and input.a() is called between elements but not after the
                    // last, so the outer loop reads the next tag.
                    added = jh.a(input, 34);
                    ar[] oldItems = this.c;
                    index = oldItems == null ? 0 : oldItems.length;
                    ar[] newItems = new ar[(added + index)];
                    if (index != 0) {
                        System.arraycopy(oldItems, 0, newItems, 0, index);
                    }
                    while (true) {
                        if (index < newItems.length - 1) {
                            // ar elements are produced by input.a(ar.c()), whereas bw and bp
                            // elements are constructed here and then passed to input.a to be
                            // filled.
                            newItems[index] = input.a(ar.c());
                            input.a();
                            index++;
                        } else {
                            newItems[index] = input.a(ar.c());
                            this.c = newItems;
                            break;
                        }
                    }
                    break;
                case 42:
                    added = jh.a(input, 42);
                    bw[] oldEntries = this.d;
                    index = oldEntries == null ? 0 : oldEntries.length;
                    bw[] newEntries = new bw[(added + index)];
                    if (index != 0) {
                        System.arraycopy(oldEntries, 0, newEntries, 0, index);
                    }
                    while (true) {
                        if (index < newEntries.length - 1) {
                            // A fresh bw is created for every entry, so entries never share state
                            // with each other or with earlier elements.
                            newEntries[index] = new bw();
                            input.a(newEntries[index]);
                            input.a();
                            index++;
                        } else {
                            newEntries[index] = new bw();
                            input.a(newEntries[index]);
                            // The field is reassigned only after the last entry is read. The
                            // shared array from bw.a() is never stored into because its length is
                            // 0 and it is only copied from.
                            this.d = newEntries;
                            break;
                        }
                    }
                    break;
                case 50:
                    added = jh.a(input, 50);
                    bp[] oldRecords = this.e;
                    index = oldRecords == null ? 0 : oldRecords.length;
                    bp[] newRecords = new bp[(added + index)];
                    if (index != 0) {
                        System.arraycopy(oldRecords, 0, newRecords, 0, index);
                    }
                    while (true) {
                        if (index < newRecords.length - 1) {
                            newRecords[index] = new bp();
                            input.a(newRecords[index]);
                            input.a();
                            index++;
                        } else {
                            newRecords[index] = new bp();
                            input.a(newRecords[index]);
                            // With e starting as the empty bp.a() array, the first run of field-6
                            // entries copies nothing and fills all added slots.
                            this.e = newRecords;
                            break;
                        }
                    }
                    break;
                case 58:
                    this.h = input.c();
                    break;
                case 64:
                    this.f = Boolean.valueOf(input.b());
                    break;
                default:
                    // An unlisted tag the superclass rejects ends parsing and returns the partly
                    // filled object.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
