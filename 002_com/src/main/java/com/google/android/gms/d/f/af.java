/*
 * Holds six private fields and answers the generic a(int) request. The code is first mapped
 * through al.a, and one of seven cases then returns a new af, a new ag, field metadata, the shared
 * zztp, a lazily built ez, the byte 1 or null.
 */
package com.google.android.gms.d.f;

public final class af extends ex<af, ag> implements gm {
	static final af zztp = new af();
	private static volatile gv<af> zztq;
	private boolean zztl;
	private int zztj;
	private int zztk;
	private String zztm = "";
	private String zztn = "";
	private String zzto = "";

	private af() {
	}

	@Override
	protected final Object a(int i) {
		switch (al.a[i - 1]) {
			case 1:
				return new af();
			case 2:
				return new ag((byte) 0);
			case 3:
				Object[] objects = new Object[]{"", "", ah.zzgq(), "", "", "", ""};
				return a(zztp, "", objects);
			case 4:
				return zztp;
			case 5:
				// Double-checked locking on the volatile zztq: the second read inside the lock
				// stops two threads from each building an ez, so all callers share one.
				gv<af> parser = zztq;
				if (parser == null) {
					synchronized (af.class) {
						parser = zztq;
						if (parser == null) {
							parser = new ez(zztp);
							zztq = parser;
						}
					}
				}
				return parser;
			case 6:
				return Byte.valueOf((byte) 1);
			case 7:
				return null;
			// Codes whose al.a slot stayed 0 land here and throw.
			default:
				throw new UnsupportedOperationException();
		}
	}

	static {
		ex.a(af.class, zztp);
	}
}
