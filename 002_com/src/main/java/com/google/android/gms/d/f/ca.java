/*
 * Holds one record made of many optional values, lists and one nested value, and converts it to
 * and from keyed bytes. The write method emits each non-null field under a fixed field number. The
 * size method adds up the same fields under the same checks. The read method loops over incoming
 * keys and stores each one into its matching field, so all three must change together whenever a
 * field is added or renumbered. A null boxed value means absent: it is skipped on write, adds
 * nothing to size, and equals only another null. equals and hashCode cover every declared field
 * plus the inherited N, so equal records hash alike.
 */
package com.google.android.gms.d.f;

public final class ca extends iy<ca> {
    /**
     * Shared zero-length array handed out by a(); it is volatile so the double-checked creation in
     * a() makes the finished array visible to other threads.
     */
    private static volatile ca[] P;
    /**
     * Boxed types let null stand for absent: write and size skip a null field, and a value read as
     * zero stays distinct from one never read.
     */
    public Integer a = null;
    public by[] b = by.a();
    /**
     * Starts empty; the read method appends elements from key 26 (3 × 8 + 2), and write sends each
     * non-null element under field 3.
     */
    public bk[] c = new bk[0];
    public Long d = null;
    public Long e = null;
    public Long f = null;
    public Long g = null;
    public Long h = null;
    public String i = null;
    public String j = null;
    public String k = null;
    public String l = null;
    public Integer m = null;
    public String n = null;
    public String o = null;
    public String p = null;
    public Long q = null;
    public Long r = null;
    public String s = null;
    public Boolean t = null;
    public String u = null;
    public Long v = null;
    public Integer w = null;
    public String x = null;
    public String y = null;
    public Boolean z = null;
    /**
     * Filled by key 234 (29 × 8 + 2) and written one element per field 29; null elements are
     * skipped on write and in size.
     */
    public av[] A = new av[0];
    public String B = null;
    public Integer C = null;
    /**
     * Q, R and S are private and have no accessor in this class: they get values only from the
     * read method (keys 256, 264 and 306) and are carried through write, size, equals and
     * hashCode.
     */
    private Integer Q = null;
    private Integer R = null;
    public String D = null;
    public Long E = null;
    public Long F = null;
    public String G = null;
    private String S = null;
    public Integer H = null;
    public String I = null;
    /**
     * A single nested value under field 44; when key 354 arrives a second time, the new value is
     * combined with the existing one instead of replacing it.
     */
    public bd J = null;
    /**
     * Integers under field 45: the read method accepts both one value per key (360) and a packed
     * block (362), but write always emits one key per value.
     */
    public int[] K = jh.a;
    public Long L = null;
    public Long M = null;

    /**
     * Clears the inherited N and sets the inherited O to -1; equals and hashCode treat a null N
     * the same as one whose b() returns true.
     */
    public ca() {
        this.N = null;
        this.O = -1;
    }

    /**
     * Returns the same shared zero-length ca array on every call and creates it on first use. The
     * second null check inside the lock stops two threads that both saw null from each creating
     * and storing their own array.
     */
    public static ca[] a() {
        if (P == null) {
            synchronized (jc.b) {
                if (P == null) {
                    P = new ca[0];
                }
            }
        }
        return P;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ca)) {
            return false;
        }
        ca other = (ca) o;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        // The arrays b, c, A and K go to jc.a instead of the array's own equals, which for Java
        // arrays would only test identity.
        if (!jc.a(this.b, other.b)) {
            return false;
        }
        if (!jc.a(this.c, other.c)) {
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
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        if (this.h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!this.h.equals(other.h)) {
            return false;
        }
        if (this.i == null) {
            if (other.i != null) {
                return false;
            }
        } else if (!this.i.equals(other.i)) {
            return false;
        }
        if (this.j == null) {
            if (other.j != null) {
                return false;
            }
        } else if (!this.j.equals(other.j)) {
            return false;
        }
        if (this.k == null) {
            if (other.k != null) {
                return false;
            }
        } else if (!this.k.equals(other.k)) {
            return false;
        }
        if (this.l == null) {
            if (other.l != null) {
                return false;
            }
        } else if (!this.l.equals(other.l)) {
            return false;
        }
        if (this.m == null) {
            if (other.m != null) {
                return false;
            }
        } else if (!this.m.equals(other.m)) {
            return false;
        }
        if (this.n == null) {
            if (other.n != null) {
                return false;
            }
        } else if (!this.n.equals(other.n)) {
            return false;
        }
        if (this.o == null) {
            if (other.o != null) {
                return false;
            }
        } else if (!this.o.equals(other.o)) {
            return false;
        }
        if (this.p == null) {
            if (other.p != null) {
                return false;
            }
        } else if (!this.p.equals(other.p)) {
            return false;
        }
        if (this.q == null) {
            if (other.q != null) {
                return false;
            }
        } else if (!this.q.equals(other.q)) {
            return false;
        }
        if (this.r == null) {
            if (other.r != null) {
                return false;
            }
        } else if (!this.r.equals(other.r)) {
            return false;
        }
        if (this.s == null) {
            if (other.s != null) {
                return false;
            }
        } else if (!this.s.equals(other.s)) {
            return false;
        }
        if (this.t == null) {
            if (other.t != null) {
                return false;
            }
        } else if (!this.t.equals(other.t)) {
            return false;
        }
        if (this.u == null) {
            if (other.u != null) {
                return false;
            }
        } else if (!this.u.equals(other.u)) {
            return false;
        }
        if (this.v == null) {
            if (other.v != null) {
                return false;
            }
        } else if (!this.v.equals(other.v)) {
            return false;
        }
        if (this.w == null) {
            if (other.w != null) {
                return false;
            }
        } else if (!this.w.equals(other.w)) {
            return false;
        }
        if (this.x == null) {
            if (other.x != null) {
                return false;
            }
        } else if (!this.x.equals(other.x)) {
            return false;
        }
        if (this.y == null) {
            if (other.y != null) {
                return false;
            }
        } else if (!this.y.equals(other.y)) {
            return false;
        }
        if (this.z == null) {
            if (other.z != null) {
                return false;
            }
        } else if (!this.z.equals(other.z)) {
            return false;
        }
        if (!jc.a(this.A, other.A)) {
            return false;
        }
        if (this.B == null) {
            if (other.B != null) {
                return false;
            }
        } else if (!this.B.equals(other.B)) {
            return false;
        }
        if (this.C == null) {
            if (other.C != null) {
                return false;
            }
        } else if (!this.C.equals(other.C)) {
            return false;
        }
        if (this.Q == null) {
            if (other.Q != null) {
                return false;
            }
        } else if (!this.Q.equals(other.Q)) {
            return false;
        }
        if (this.R == null) {
            if (other.R != null) {
                return false;
            }
        } else if (!this.R.equals(other.R)) {
            return false;
        }
        if (this.D == null) {
            if (other.D != null) {
                return false;
            }
        } else if (!this.D.equals(other.D)) {
            return false;
        }
        if (this.E == null) {
            if (other.E != null) {
                return false;
            }
        } else if (!this.E.equals(other.E)) {
            return false;
        }
        if (this.F == null) {
            if (other.F != null) {
                return false;
            }
        } else if (!this.F.equals(other.F)) {
            return false;
        }
        if (this.G == null) {
            if (other.G != null) {
                return false;
            }
        } else if (!this.G.equals(other.G)) {
            return false;
        }
        if (this.S == null) {
            if (other.S != null) {
                return false;
            }
        } else if (!this.S.equals(other.S)) {
            return false;
        }
        if (this.H == null) {
            if (other.H != null) {
                return false;
            }
        } else if (!this.H.equals(other.H)) {
            return false;
        }
        if (this.I == null) {
            if (other.I != null) {
                return false;
            }
        } else if (!this.I.equals(other.I)) {
            return false;
        }
        if (this.J == null) {
            if (other.J != null) {
                return false;
            }
        } else if (!this.J.equals(other.J)) {
            return false;
        }
        if (!jc.a(this.K, other.K)) {
            return false;
        }
        if (this.L == null) {
            if (other.L != null) {
                return false;
            }
        } else if (!this.L.equals(other.L)) {
            return false;
        }
        if (this.M == null) {
            if (other.M != null) {
                return false;
            }
        } else if (!this.M.equals(other.M)) {
            return false;
        }
        // N counts as empty when it is null or its b() returns true. Two empty N values match;
        // otherwise N.equals decides. hashCode applies the same emptiness test, which keeps the
        // two methods consistent.
        return (this.N == null || this.N.b()) ? other.N == null || other.N.b() : this.N.equals(other.N);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Seeds with the class name's hash plus 527, which is 17 × 31, so the class name takes
        // part in every result.
        int hashCode = getClass().getName().hashCode() + 527;
        hashCode = hashCode * 31 + (this.a == null ? 0 : this.a.hashCode());
        // Arrays contribute through jc.a, paired with the jc.a comparisons in equals.
        hashCode = hashCode * 31 + jc.a(this.b);
        hashCode = hashCode * 31 + jc.a(this.c);
        hashCode = hashCode * 31 + (this.d == null ? 0 : this.d.hashCode());
        hashCode = hashCode * 31 + (this.e == null ? 0 : this.e.hashCode());
        hashCode = hashCode * 31 + (this.f == null ? 0 : this.f.hashCode());
        hashCode = hashCode * 31 + (this.g == null ? 0 : this.g.hashCode());
        hashCode = hashCode * 31 + (this.h == null ? 0 : this.h.hashCode());
        hashCode = hashCode * 31 + (this.i == null ? 0 : this.i.hashCode());
        hashCode = hashCode * 31 + (this.j == null ? 0 : this.j.hashCode());
        hashCode = hashCode * 31 + (this.k == null ? 0 : this.k.hashCode());
        hashCode = hashCode * 31 + (this.l == null ? 0 : this.l.hashCode());
        hashCode = hashCode * 31 + (this.m == null ? 0 : this.m.hashCode());
        hashCode = hashCode * 31 + (this.n == null ? 0 : this.n.hashCode());
        hashCode = hashCode * 31 + (this.o == null ? 0 : this.o.hashCode());
        hashCode = hashCode * 31 + (this.p == null ? 0 : this.p.hashCode());
        hashCode = hashCode * 31 + (this.q == null ? 0 : this.q.hashCode());
        hashCode = hashCode * 31 + (this.r == null ? 0 : this.r.hashCode());
        hashCode = hashCode * 31 + (this.s == null ? 0 : this.s.hashCode());
        hashCode = hashCode * 31 + (this.t == null ? 0 : this.t.hashCode());
        hashCode = hashCode * 31 + (this.u == null ? 0 : this.u.hashCode());
        hashCode = hashCode * 31 + (this.v == null ? 0 : this.v.hashCode());
        hashCode = hashCode * 31 + (this.w == null ? 0 : this.w.hashCode());
        hashCode = hashCode * 31 + (this.x == null ? 0 : this.x.hashCode());
        hashCode = hashCode * 31 + (this.y == null ? 0 : this.y.hashCode());
        hashCode = hashCode * 31 + (this.z == null ? 0 : this.z.hashCode());
        hashCode = hashCode * 31 + jc.a(this.A);
        hashCode = hashCode * 31 + (this.B == null ? 0 : this.B.hashCode());
        hashCode = hashCode * 31 + (this.C == null ? 0 : this.C.hashCode());
        hashCode = hashCode * 31 + (this.Q == null ? 0 : this.Q.hashCode());
        hashCode = hashCode * 31 + (this.R == null ? 0 : this.R.hashCode());
        hashCode = hashCode * 31 + (this.D == null ? 0 : this.D.hashCode());
        hashCode = hashCode * 31 + (this.E == null ? 0 : this.E.hashCode());
        hashCode = hashCode * 31 + (this.F == null ? 0 : this.F.hashCode());
        hashCode = hashCode * 31 + (this.G == null ? 0 : this.G.hashCode());
        hashCode = hashCode * 31 + (this.S == null ? 0 : this.S.hashCode());
        hashCode = hashCode * 31 + (this.H == null ? 0 : this.H.hashCode());
        hashCode = hashCode * 31 + (this.I == null ? 0 : this.I.hashCode());
        hashCode = hashCode * 31 + (this.J == null ? 0 : this.J.hashCode());
        hashCode = hashCode * 31 + jc.a(this.K);
        hashCode = hashCode * 31 + (this.L == null ? 0 : this.L.hashCode());
        hashCode = hashCode * 31 + (this.M == null ? 0 : this.M.hashCode());
        // The last multiply leaves room for N. N adds its hash only when it is non-null and b() is
        // false, mirroring equals, so an empty N hashes the same as a null one.
        hashCode *= 31;
        if (this.N != null && !this.N.b()) {
            i = this.N.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final void a(iw output) throws ix {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        // Each non-null element goes out on its own under field 2; a null or empty array writes
        // nothing.
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; i++) {
                by element = this.b[i];
                if (element != null) {
                    output.a(2, element);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i2 = 0; i2 < this.c.length; i2++) {
                bk element = this.c[i2];
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        if (this.d != null) {
            output.a(4, this.d.longValue());
        }
        if (this.e != null) {
            output.a(5, this.e.longValue());
        }
        if (this.f != null) {
            output.a(6, this.f.longValue());
        }
        // h carries number 7, while g, declared before it, carries 26, so g is written further
        // down.
        if (this.h != null) {
            output.a(7, this.h.longValue());
        }
        if (this.i != null) {
            output.a(8, this.i);
        }
        if (this.j != null) {
            output.a(9, this.j);
        }
        if (this.k != null) {
            output.a(10, this.k);
        }
        if (this.l != null) {
            output.a(11, this.l);
        }
        if (this.m != null) {
            output.a(12, this.m.intValue());
        }
        if (this.n != null) {
            output.a(13, this.n);
        }
        if (this.o != null) {
            output.a(14, this.o);
        }
        if (this.p != null) {
            output.a(16, this.p);
        }
        if (this.q != null) {
            output.a(17, this.q.longValue());
        }
        if (this.r != null) {
            output.a(18, this.r.longValue());
        }
        if (this.s != null) {
            output.a(19, this.s);
        }
        if (this.t != null) {
            output.a(20, this.t.booleanValue());
        }
        if (this.u != null) {
            output.a(21, this.u);
        }
        if (this.v != null) {
            output.a(22, this.v.longValue());
        }
        if (this.w != null) {
            output.a(23, this.w.intValue());
        }
        if (this.x != null) {
            output.a(24, this.x);
        }
        if (this.y != null) {
            output.a(25, this.y);
        }
        // g is written here because its field number is 26.
        if (this.g != null) {
            output.a(26, this.g.longValue());
        }
        if (this.z != null) {
            output.a(28, this.z.booleanValue());
        }
        if (this.A != null && this.A.length > 0) {
            for (int i3 = 0; i3 < this.A.length; i3++) {
                av element = this.A[i3];
                if (element != null) {
                    output.a(29, element);
                }
            }
        }
        if (this.B != null) {
            output.a(30, this.B);
        }
        if (this.C != null) {
            output.a(31, this.C.intValue());
        }
        if (this.Q != null) {
            output.a(32, this.Q.intValue());
        }
        if (this.R != null) {
            output.a(33, this.R.intValue());
        }
        if (this.D != null) {
            output.a(34, this.D);
        }
        if (this.E != null) {
            output.a(35, this.E.longValue());
        }
        if (this.F != null) {
            output.a(36, this.F.longValue());
        }
        if (this.G != null) {
            output.a(37, this.G);
        }
        if (this.S != null) {
            output.a(38, this.S);
        }
        if (this.H != null) {
            output.a(39, this.H.intValue());
        }
        if (this.I != null) {
            output.a(41, this.I);
        }
        if (this.J != null) {
            output.a(44, this.J);
        }
        if (this.K != null && this.K.length > 0) {
            for (int value : this.K) {
                // The pair (45, 0) matches case 360 in the read method, since 45 × 8 + 0 = 360. It
                // precedes every value, so K is never written in the packed form that case 362
                // reads.
                output.c(45, 0);
                output.c(value);
            }
        }
        if (this.L != null) {
            output.a(46, this.L.longValue());
        }
        if (this.M != null) {
            output.a(47, this.M.longValue());
        }
        // Inherited output always follows every field of this class.
        super.a(output);
    }

    @Override
    protected final int b() {
        int computeSerializedSize = super.b();
        if (this.a != null) {
            computeSerializedSize += iw.b(1, this.a.intValue());
        }
        if (this.b != null && this.b.length > 0) {
            // Sums into a local and stores it back; the total is the same as adding directly.
            int i = computeSerializedSize;
            for (int i2 = 0; i2 < this.b.length; i2++) {
                by element = this.b[i2];
                if (element != null) {
                    i += iw.b(2, element);
                }
            }
            computeSerializedSize = i;
        }
        if (this.c != null && this.c.length > 0) {
            for (int i3 = 0; i3 < this.c.length; i3++) {
                bk element = this.c[i3];
                if (element != null) {
                    // List c, list A and J are sized through dz.c rather than iw.b, with the same
                    // field numbers 3, 29 and 44 that the write method uses.
                    computeSerializedSize += dz.c(3, element);
                }
            }
        }
        if (this.d != null) {
            computeSerializedSize += iw.b(4, this.d.longValue());
        }
        if (this.e != null) {
            computeSerializedSize += iw.b(5, this.e.longValue());
        }
        if (this.f != null) {
            computeSerializedSize += iw.b(6, this.f.longValue());
        }
        if (this.h != null) {
            computeSerializedSize += iw.b(7, this.h.longValue());
        }
        if (this.i != null) {
            computeSerializedSize += iw.b(8, this.i);
        }
        if (this.j != null) {
            computeSerializedSize += iw.b(9, this.j);
        }
        if (this.k != null) {
            computeSerializedSize += iw.b(10, this.k);
        }
        if (this.l != null) {
            computeSerializedSize += iw.b(11, this.l);
        }
        if (this.m != null) {
            computeSerializedSize += iw.b(12, this.m.intValue());
        }
        if (this.n != null) {
            computeSerializedSize += iw.b(13, this.n);
        }
        if (this.o != null) {
            computeSerializedSize += iw.b(14, this.o);
        }
        if (this.p != null) {
            computeSerializedSize += iw.b(16, this.p);
        }
        if (this.q != null) {
            computeSerializedSize += iw.b(17, this.q.longValue());
        }
        if (this.r != null) {
            computeSerializedSize += iw.b(18, this.r.longValue());
        }
        if (this.s != null) {
            computeSerializedSize += iw.b(19, this.s);
        }
        if (this.t != null) {
            // The boolean's value does not change its size: the code adds iw.b(20) plus one
            // whether t is true or false, and the unboxed result is discarded.
            this.t.booleanValue();
            computeSerializedSize += iw.b(20) + 1;
        }
        if (this.u != null) {
            computeSerializedSize += iw.b(21, this.u);
        }
        if (this.v != null) {
            computeSerializedSize += iw.b(22, this.v.longValue());
        }
        if (this.w != null) {
            computeSerializedSize += iw.b(23, this.w.intValue());
        }
        if (this.x != null) {
            computeSerializedSize += iw.b(24, this.x);
        }
        if (this.y != null) {
            computeSerializedSize += iw.b(25, this.y);
        }
        if (this.g != null) {
            computeSerializedSize += iw.b(26, this.g.longValue());
        }
        if (this.z != null) {
            this.z.booleanValue();
            computeSerializedSize += iw.b(28) + 1;
        }
        if (this.A != null && this.A.length > 0) {
            for (int i4 = 0; i4 < this.A.length; i4++) {
                av element = this.A[i4];
                if (element != null) {
                    computeSerializedSize += dz.c(29, element);
                }
            }
        }
        if (this.B != null) {
            computeSerializedSize += iw.b(30, this.B);
        }
        if (this.C != null) {
            computeSerializedSize += iw.b(31, this.C.intValue());
        }
        if (this.Q != null) {
            computeSerializedSize += iw.b(32, this.Q.intValue());
        }
        if (this.R != null) {
            computeSerializedSize += iw.b(33, this.R.intValue());
        }
        if (this.D != null) {
            computeSerializedSize += iw.b(34, this.D);
        }
        if (this.E != null) {
            computeSerializedSize += iw.b(35, this.E.longValue());
        }
        if (this.F != null) {
            computeSerializedSize += iw.b(36, this.F.longValue());
        }
        if (this.G != null) {
            computeSerializedSize += iw.b(37, this.G);
        }
        if (this.S != null) {
            computeSerializedSize += iw.b(38, this.S);
        }
        if (this.H != null) {
            computeSerializedSize += iw.b(39, this.H.intValue());
        }
        if (this.I != null) {
            computeSerializedSize += iw.b(41, this.I);
        }
        if (this.J != null) {
            computeSerializedSize += dz.c(44, this.J);
        }
        if (this.K != null && this.K.length > 0) {
            // i5 collects what iw.d returns for each value of K. The two bytes per value added
            // below belong to key 360, which exceeds 127, so in seven-bit groups it needs two (360
            // = 2 × 128 + 104).
            int i5 = 0;
            for (int i6 = 0; i6 < this.K.length; i6++) {
                i5 += iw.d(this.K[i6]);
            }
            // each value is written with its own two-byte tag
            computeSerializedSize = computeSerializedSize + i5 + (this.K.length * 2);
        }
        if (this.L != null) {
            computeSerializedSize += iw.b(46, this.L.longValue());
        }
        // M is counted last, matching its place at the end of the write method.
        return this.M != null ? computeSerializedSize + iw.b(47, this.M.longValue()) : computeSerializedSize;
    }

    /**
     * Creates an empty ca, hands it with the bytes to je.a, and casts the result back to ca.
     */
    public static ca a(byte[] bytes) {
        return (ca) je.a(new ca(), bytes);
    }

    @Override
    public final je a(iv input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Key 0 ends the loop and returns this record with everything read so far.
                case 0:
                    return this;
                case 8:
                    // Field 1 with code 0; boxing keeps a zero that was read distinct from a field
                    // that is absent.
                    this.a = Integer.valueOf(input.d());
                    continue;
                case 18:
                    // Grows b to count plus its current length and copies the old elements to the
                    // front, so repeated runs append. For example, with two elements present and a
                    // count of 3, a five-slot array is made and slots 2, 3 and 4 are filled.
                    int count = jh.a(input, 18);
                    int length = this.b == null ? 0 : this.b.length;
                    by[] byArray = new by[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.b, 0, byArray, 0, length);
                    }
                    // Every element except the last is followed by input.a(), the same call that
                    // yields each switch key. This consumes the key in front of the next element.
                    // The last element is read without it, so the outer loop fetches the following
                    // key itself.
                    while (length < byArray.length - 1) {
                        // b elements are created empty and then filled by input.a(element). c and
                        // A instead take the element that input.a returns when given a prototype
                        // argument.
                        byArray[length] = new by();
                        input.a(byArray[length]);
                        input.a();
                        length++;
                    }
                    byArray[length] = new by();
                    input.a(byArray[length]);
                    this.b = byArray;
                    continue;
                case 26:
                    // Same append pattern as b, for field 3; elements come from input.a(bk.k()).
                    int count2 = jh.a(input, 26);
                    int length2 = this.c == null ? 0 : this.c.length;
                    bk[] bkArray = new bk[(count2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.c, 0, bkArray, 0, length2);
                    }
                    while (length2 < bkArray.length - 1) {
                        bkArray[length2] = input.a(bk.k());
                        input.a();
                        length2++;
                    }
                    bkArray[length2] = input.a(bk.k());
                    this.c = bkArray;
                    continue;
                case 32:
                    // Field 4 (32 = 4 × 8 + 0); every Long field reads through input.e.
                    this.d = Long.valueOf(input.e());
                    continue;
                case 40:
                    this.e = Long.valueOf(input.e());
                    continue;
                case 48:
                    this.f = Long.valueOf(input.e());
                    continue;
                case 56:
                    // Key 56 is field 7, which is stored in h, not g.
                    this.h = Long.valueOf(input.e());
                    continue;
                case 66:
                    // Key 66 is field 8 with code 2; the String fields read through input.c.
                    this.i = input.c();
                    continue;
                case 74:
                    this.j = input.c();
                    continue;
                case 82:
                    this.k = input.c();
                    continue;
                case 90:
                    this.l = input.c();
                    continue;
                case 96:
                    this.m = Integer.valueOf(input.d());
                    continue;
                case 106:
                    this.n = input.c();
                    continue;
                case 114:
                    this.o = input.c();
                    continue;
                // Key 130 is field 16 (16 × 8 + 2); there is no case for field 15.
                case 130:
                    this.p = input.c();
                    continue;
                case 136:
                    this.q = Long.valueOf(input.e());
                    continue;
                case 144:
                    this.r = Long.valueOf(input.e());
                    continue;
                case 154:
                    this.s = input.c();
                    continue;
                case 160:
                    // Booleans read through input.b; key 160 is field 20.
                    this.t = Boolean.valueOf(input.b());
                    continue;
                case 170:
                    this.u = input.c();
                    continue;
                case 176:
                    this.v = Long.valueOf(input.e());
                    continue;
                case 184:
                    this.w = Integer.valueOf(input.d());
                    continue;
                case 194:
                    this.x = input.c();
                    continue;
                case 202:
                    this.y = input.c();
                    continue;
                case 208:
                    // Key 208 is field 26 (26 × 8 + 0), stored in g.
                    this.g = Long.valueOf(input.e());
                    continue;
                case 224:
                    this.z = Boolean.valueOf(input.b());
                    continue;
                case 234:
                    // Same append pattern as b, for field 29; elements come from input.a(av.i()).
                    int count3 = jh.a(input, 234);
                    int length3 = this.A == null ? 0 : this.A.length;
                    av[] avArray = new av[(count3 + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.A, 0, avArray, 0, length3);
                    }
                    while (length3 < avArray.length - 1) {
                        avArray[length3] = input.a(av.i());
                        input.a();
                        length3++;
                    }
                    avArray[length3] = input.a(av.i());
                    this.A = avArray;
                    continue;
                case 242:
                    this.B = input.c();
                    continue;
                case 248:
                    this.C = Integer.valueOf(input.d());
                    continue;
                case 256:
                    // Q gets its value only here, from key 256 (field 32).
                    this.Q = Integer.valueOf(input.d());
                    continue;
                case 264:
                    this.R = Integer.valueOf(input.d());
                    continue;
                case 274:
                    this.D = input.c();
                    continue;
                case 280:
                    this.E = Long.valueOf(input.e());
                    continue;
                case 288:
                    this.F = Long.valueOf(input.e());
                    continue;
                case 298:
                    this.G = input.c();
                    continue;
                case 306:
                    this.S = input.c();
                    continue;
                case 312:
                    this.H = Integer.valueOf(input.d());
                    continue;
                case 330:
                    this.I = input.c();
                    continue;
                case 354:
                    // Reads the nested value for key 354, which is field 44.
                    bd parsed = (bd) input.a(bd.b());
                    if (this.J == null) {
                        // The first occurrence is stored as it is. break only leaves the switch,
                        // so the outer loop still goes on, as it does for the other cases.
                        this.J = parsed;
                        break;
                    } else {
                        // A later occurrence is passed along with the current J through J.s() and
                        // the calls on its result, and the outcome replaces J. A repeated field 44
                        // therefore does not simply discard the earlier value.
                        this.J = (bd) ((ey) ((be) this.J.s()).a(parsed)).h();
                        continue;
                    }
                case 360:
                    // Unpacked form of field 45 (45 × 8 + 0): same append pattern as b, with
                    // input.a() between values.
                    int count4 = jh.a(input, 360);
                    int length4 = this.K == null ? 0 : this.K.length;
                    int[] intArray = new int[(count4 + length4)];
                    if (length4 != 0) {
                        System.arraycopy(this.K, 0, intArray, 0, length4);
                    }
                    while (length4 < intArray.length - 1) {
                        intArray[length4] = input.d();
                        input.a();
                        length4++;
                    }
                    intArray[length4] = input.d();
                    this.K = intArray;
                    continue;
                case 362:
                    // packed form: count the values first, then rewind and read them
                    int oldLimit = input.c(input.d());
                    int position = input.g();
                    int i = 0;
                    // Counting pass that reads and discards values while input.f() stays positive.
                    // For three values, i ends at 3; if K already holds two, the new array has
                    // five slots.
                    while (input.f() > 0) {
                        input.d();
                        i++;
                    }
                    // Returns to the position saved before counting, so the second pass reads the
                    // same values again.
                    input.e(position);
                    int length5 = this.K == null ? 0 : this.K.length;
                    int[] packedArray = new int[(i + length5)];
                    if (length5 != 0) {
                        System.arraycopy(this.K, 0, packedArray, 0, length5);
                    }
                    // Unlike the unpacked cases, no input.a() sits between values here, and the
                    // loop fills every new slot, the last one included.
                    while (length5 < packedArray.length) {
                        packedArray[length5] = input.d();
                        length5++;
                    }
                    this.K = packedArray;
                    input.d(oldLimit);
                    continue;
                case 368:
                    this.L = Long.valueOf(input.e());
                    continue;
                case 376:
                    this.M = Long.valueOf(input.e());
                    continue;
                default:
                    // Any key not listed here, including keys for unused numbers such as 15 or 27,
                    // goes to the superclass; a false result ends reading and returns this.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
