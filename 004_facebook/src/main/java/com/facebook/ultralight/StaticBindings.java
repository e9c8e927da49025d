/*
 * Maps integer binding ids to the provider call that builds each injected object, and binds two
 * scope annotations for a binder. A lookup starts at DiBindingDispatcher.resolveBinding, which
 * rejects ids with any of bits 11-15 set. It continues in DiBindingSwitch.resolveSubclassBinding,
 * which rejects ids with any of bits 7-10 set, and ends in switchBinding, which picks a case from
 * the low 7 bits. Every rejection throws IllegalArgumentException with one shared message.
 * BindingIds names many of the ids, and ScopeModule separately binds ContextScoped and
 * ApplicationScoped to scope objects built on the binder's injector.
 */
package com.facebook.ultralight;

import com.facebook.platform.module.PlatformModule;
import com.facebook.common.errorreporting.k;
import com.facebook.common.executors.ab;
import com.facebook.common.executors.ae;
import com.facebook.common.executors.ax;
import com.facebook.common.executors.h;
import com.facebook.common.executors.n;
import com.facebook.common.executors.o;
import com.facebook.common.executors.s;
import com.facebook.common.json.e;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.ApplicationScoped;
import com.facebook.inject.BaseModule;
import com.facebook.inject.Binder;
import com.facebook.inject.BindingModule;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Injector;
import com.facebook.inject.InjectorProviders;

public final class StaticBindings {
    /**
     * Assigned in the static initializer rather than at its declaration, so it is not a
     * compile-time constant; other classes read the field at run time instead of having its value
     * inlined when they are compiled.
     */
    public static final boolean checksEnabled;

    static {
        // Runs once when the class is initialized, and from then on the flag is true.
        checksEnabled = true;
    }

    /**
     * The private constructor leaves no way to create an instance from outside this class; every
     * member is static.
     */
    private StaticBindings() {
    }

    /**
     * Named binding ids, where each constant's value equals the number in its name. The list has
     * gaps: 13, 16 and 17 have no constant, although switchBinding still has cases for them, so
     * code that uses only these constants cannot name those ids.
     */
    public static final class BindingIds {
        /**
         * Ids 0 to 96 pass both range checks and reach switchBinding, where the id itself is the
         * case label; for example, 0 maps to InjectorProviders.provideInstance.
         */
        public static final int bindingId0 = 0;
        public static final int bindingId1 = 1;
        public static final int bindingId2 = 2;
        public static final int bindingId3 = 3;
        public static final int bindingId4 = 4;
        public static final int bindingId5 = 5;
        public static final int bindingId6 = 6;
        public static final int bindingId7 = 7;
        public static final int bindingId8 = 8;
        public static final int bindingId9 = 9;
        public static final int bindingId10 = 10;
        public static final int bindingId11 = 11;
        public static final int bindingId12 = 12;
        public static final int bindingId14 = 14;
        public static final int bindingId15 = 15;
        public static final int bindingId18 = 18;
        public static final int bindingId19 = 19;
        public static final int bindingId20 = 20;
        public static final int bindingId21 = 21;
        public static final int bindingId22 = 22;
        public static final int bindingId23 = 23;
        public static final int bindingId24 = 24;
        public static final int bindingId25 = 25;
        public static final int bindingId26 = 26;
        public static final int bindingId27 = 27;
        public static final int bindingId28 = 28;
        public static final int bindingId29 = 29;
        public static final int bindingId30 = 30;
        public static final int bindingId31 = 31;
        public static final int bindingId32 = 32;
        public static final int bindingId33 = 33;
        public static final int bindingId34 = 34;
        public static final int bindingId35 = 35;
        public static final int bindingId36 = 36;
        public static final int bindingId37 = 37;
        public static final int bindingId38 = 38;
        public static final int bindingId39 = 39;
        public static final int bindingId40 = 40;
        public static final int bindingId41 = 41;
        public static final int bindingId42 = 42;
        public static final int bindingId43 = 43;
        public static final int bindingId44 = 44;
        public static final int bindingId45 = 45;
        public static final int bindingId46 = 46;
        public static final int bindingId47 = 47;
        public static final int bindingId48 = 48;
        public static final int bindingId49 = 49;
        public static final int bindingId50 = 50;
        /**
         * Between 50 and 96 the constants skip 51, 64, 67, 69, 72, 75, 80, 84 and 90, and
         * switchBinding still has a case for each of these.
         */
        public static final int bindingId52 = 52;
        public static final int bindingId53 = 53;
        public static final int bindingId54 = 54;
        public static final int bindingId55 = 55;
        public static final int bindingId56 = 56;
        public static final int bindingId57 = 57;
        public static final int bindingId58 = 58;
        public static final int bindingId59 = 59;
        public static final int bindingId60 = 60;
        public static final int bindingId61 = 61;
        public static final int bindingId62 = 62;
        public static final int bindingId63 = 63;
        public static final int bindingId65 = 65;
        public static final int bindingId66 = 66;
        public static final int bindingId68 = 68;
        public static final int bindingId70 = 70;
        public static final int bindingId71 = 71;
        public static final int bindingId73 = 73;
        public static final int bindingId74 = 74;
        public static final int bindingId76 = 76;
        public static final int bindingId77 = 77;
        public static final int bindingId78 = 78;
        public static final int bindingId79 = 79;
        public static final int bindingId81 = 81;
        public static final int bindingId82 = 82;
        public static final int bindingId83 = 83;
        public static final int bindingId85 = 85;
        public static final int bindingId86 = 86;
        public static final int bindingId87 = 87;
        public static final int bindingId88 = 88;
        public static final int bindingId89 = 89;
        public static final int bindingId91 = 91;
        public static final int bindingId92 = 92;
        public static final int bindingId93 = 93;
        public static final int bindingId94 = 94;
        public static final int bindingId95 = 95;
        public static final int bindingId96 = 96;
        /**
         * Ids from 2048 upward set bit 11, so (id >> 11) & 0x1F is nonzero: for 2048 it is 1, and
         * for 2184 it is also 1. DiBindingDispatcher.resolveBinding throws for every id from here
         * to the end of the list.
         */
        public static final int bindingId2048 = 2048;
        public static final int bindingId2049 = 2049;
        public static final int bindingId2050 = 2050;
        public static final int bindingId2051 = 2051;
        public static final int bindingId2052 = 2052;
        public static final int bindingId2053 = 2053;
        public static final int bindingId2054 = 2054;
        public static final int bindingId2055 = 2055;
        public static final int bindingId2056 = 2056;
        public static final int bindingId2058 = 2058;
        public static final int bindingId2059 = 2059;
        public static final int bindingId2060 = 2060;
        public static final int bindingId2061 = 2061;
        public static final int bindingId2062 = 2062;
        public static final int bindingId2063 = 2063;
        public static final int bindingId2064 = 2064;
        public static final int bindingId2065 = 2065;
        public static final int bindingId2066 = 2066;
        public static final int bindingId2067 = 2067;
        public static final int bindingId2068 = 2068;
        public static final int bindingId2069 = 2069;
        public static final int bindingId2070 = 2070;
        public static final int bindingId2071 = 2071;
        public static final int bindingId2073 = 2073;
        public static final int bindingId2074 = 2074;
        public static final int bindingId2075 = 2075;
        public static final int bindingId2076 = 2076;
        public static final int bindingId2077 = 2077;
        public static final int bindingId2078 = 2078;
        public static final int bindingId2079 = 2079;
        public static final int bindingId2080 = 2080;
        public static final int bindingId2081 = 2081;
        public static final int bindingId2082 = 2082;
        public static final int bindingId2083 = 2083;
        public static final int bindingId2084 = 2084;
        public static final int bindingId2085 = 2085;
        public static final int bindingId2086 = 2086;
        public static final int bindingId2087 = 2087;
        public static final int bindingId2088 = 2088;
        public static final int bindingId2090 = 2090;
        public static final int bindingId2091 = 2091;
        public static final int bindingId2092 = 2092;
        public static final int bindingId2093 = 2093;
        public static final int bindingId2094 = 2094;
        public static final int bindingId2095 = 2095;
        public static final int bindingId2097 = 2097;
        public static final int bindingId2098 = 2098;
        public static final int bindingId2099 = 2099;
        public static final int bindingId2100 = 2100;
        public static final int bindingId2101 = 2101;
        public static final int bindingId2103 = 2103;
        public static final int bindingId2104 = 2104;
        public static final int bindingId2108 = 2108;
        public static final int bindingId2109 = 2109;
        public static final int bindingId2112 = 2112;
        public static final int bindingId2113 = 2113;
        public static final int bindingId2114 = 2114;
        public static final int bindingId2115 = 2115;
        public static final int bindingId2116 = 2116;
        public static final int bindingId2117 = 2117;
        public static final int bindingId2118 = 2118;
        public static final int bindingId2119 = 2119;
        public static final int bindingId2120 = 2120;
        public static final int bindingId2121 = 2121;
        public static final int bindingId2122 = 2122;
        public static final int bindingId2123 = 2123;
        public static final int bindingId2124 = 2124;
        public static final int bindingId2125 = 2125;
        public static final int bindingId2126 = 2126;
        public static final int bindingId2127 = 2127;
        public static final int bindingId2129 = 2129;
        public static final int bindingId2131 = 2131;
        public static final int bindingId2133 = 2133;
        public static final int bindingId2134 = 2134;
        public static final int bindingId2135 = 2135;
        public static final int bindingId2136 = 2136;
        public static final int bindingId2137 = 2137;
        public static final int bindingId2138 = 2138;
        public static final int bindingId2139 = 2139;
        public static final int bindingId2141 = 2141;
        public static final int bindingId2142 = 2142;
        public static final int bindingId2143 = 2143;
        public static final int bindingId2145 = 2145;
        public static final int bindingId2146 = 2146;
        public static final int bindingId2147 = 2147;
        public static final int bindingId2148 = 2148;
        public static final int bindingId2150 = 2150;
        public static final int bindingId2151 = 2151;
        public static final int bindingId2152 = 2152;
        public static final int bindingId2153 = 2153;
        public static final int bindingId2155 = 2155;
        public static final int bindingId2156 = 2156;
        public static final int bindingId2157 = 2157;
        public static final int bindingId2160 = 2160;
        public static final int bindingId2161 = 2161;
        public static final int bindingId2163 = 2163;
        public static final int bindingId2164 = 2164;
        public static final int bindingId2165 = 2165;
        public static final int bindingId2166 = 2166;
        public static final int bindingId2167 = 2167;
        public static final int bindingId2168 = 2168;
        public static final int bindingId2169 = 2169;
        public static final int bindingId2171 = 2171;
        public static final int bindingId2174 = 2174;
        public static final int bindingId2175 = 2175;
        public static final int bindingId2176 = 2176;
        public static final int bindingId2178 = 2178;
        public static final int bindingId2179 = 2179;
        public static final int bindingId2181 = 2181;
        public static final int bindingId2183 = 2183;
        public static final int bindingId2184 = 2184;
    }

    /**
     * Entry class for resolving a binding id. It keeps no state, checks only the top field of the
     * id, and delegates the rest.
     */
    @AutoGeneratedSwitch
    public static final class DiBindingDispatcher {
        private DiBindingDispatcher() {
        }

        /**
         * Returns the object built for bindingId from the given injector, or throws
         * IllegalArgumentException. Example: 45 gives (45 >> 11) & 0x1F = 0 and is passed on,
         * while -1 gives 31 because the arithmetic shift copies the sign bit, so -1 is rejected.
         * Bits above 15 are not examined at any stage, so 65536 passes every check and resolves
         * like id 0.
         */
        @AutoGeneratedSwitchMasterMethod
        public static Object resolveBinding(final int bindingId, final Injector injector) {
            // Bits 11-15 of the id select the switch class; only class 0 is handled here.
            if (((bindingId >> 11) & 0x1F) != 0) {
                // Reached for 2048 and for any other id with one of bits 11-15 set; no provider is
                // called.
                throw new IllegalArgumentException("Invalid Static DI binding id");
            }
            // Class 0 is the only class, so every accepted id goes to the single DiBindingSwitch,
            // with the injector passed through unchanged.
            return DiBindingSwitch.resolveSubclassBinding(bindingId, injector);
        }
    }

    /**
     * Holds the switch for class 0. resolveSubclassBinding is its public entry, and switchBinding
     * is private, so code outside this class cannot skip the bits 7-10 check.
     */
    @AutoGeneratedSwitchSubClass
    public static final class DiBindingSwitch {
        private DiBindingSwitch() {
        }

        /**
         * Builds the object for one id by calling the provider named in its case. It reads only
         * the low 7 bits, so on its own it cannot tell id 5 from id 133, which is why it runs only
         * after resolveSubclassBinding has rejected ids with bits 7-10 set.
         */
        @AutoGeneratedSwitchSubMethod
        private static Object switchBinding(final int bindingId, final Injector injector) {
            // A shift by 0 leaves the id unchanged, and the mask keeps values 0-127; the labels
            // run from 0 to 96, so 97-127 fall to the default.
            switch ((bindingId >> 0) & 0x7F) {
                // Cases 0, 6, 36, 41 and 53 call InjectorProviders instead of a module; of these,
                // only 0 and 53 pass the injector on.
                case 0: {
                    return InjectorProviders.provideInstance(injector);
                }
                case 1: {
                    return ab.a(injector);
                }
                case 2: {
                    return n.o(injector);
                }
                case 3: {
                    return n.i(injector);
                }
                case 4: {
                    return n.g(injector);
                }
                // This case and cases 6, 7, 13, 17, 36, 38, 41, 43, 44, 49, 61, 63, 84, 90 and 92
                // make a call that takes no injector, so the injector argument plays no part in
                // their result.
                case 5: {
                    return com.facebook.anna.startup.StartupModule.provide();
                }
                case 6: {
                    return InjectorProviders.createStub();
                }
                case 7: {
                    return com.facebook.common.random.b_2.a();
                }
                case 8: {
                    return com.facebook.common.combinedthreadpool.module.a.c(injector);
                }
                case 9: {
                    return k.a(injector);
                }
                case 10: {
                    return PlatformModule.provide(injector);
                }
                case 11: {
                    return com.facebook.auth.session.module.AuthSessionModule.provide(injector);
                }
                case 12: {
                    return com.facebook.anna.analytics.AnalyticsModule.provide(injector);
                }
                case 13: {
                    return e.a();
                }
                case 14: {
                    return n.h(injector);
                }
                case 15: {
                    return com.facebook.anna.utils.UtilsModule.provide(injector);
                }
                case 16: {
                    return com.facebook.common.time.f.a(injector);
                }
                case 17: {
                    return e.b();
                }
                case 18: {
                    return n.p(injector);
                }
                case 19: {
                    return n.j(injector);
                }
                case 20: {
                    return com.facebook.anna.loginauth.LoginAuthModule.provide(injector);
                }
                case 21: {
                    return com.facebook.common.executors.k.a(injector);
                }
                case 22: {
                    return com.facebook.common.executors.i.a(injector);
                }
                case 23: {
                    return n.k(injector);
                }
                case 24: {
                    return n.e(injector);
                }
                case 25: {
                    return com.facebook.common.combinedthreadpool.module.a.b(injector);
                }
                case 26: {
                    return com.facebook.anna.network.module.NetworkModule.provide(injector);
                }
                case 27: {
                    return s.a(injector);
                }
                case 28: {
                    return n.q(injector);
                }
                case 29: {
                    return com.facebook.common.android.a.a(injector);
                }
                case 30: {
                    return n.b(injector);
                }
                case 31: {
                    return com.facebook.common.android.a.d(injector);
                }
                case 32: {
                    return ae.a(injector);
                }
                case 33: {
                    return n.n(injector);
                }
                case 34: {
                    return com.facebook.platform.module.PlatformConfigModule.provide(injector);
                }
                case 35: {
                    return h.a(injector);
                }
                case 36: {
                    return InjectorProviders.createEmpty();
                }
                case 37: {
                    return n.d(injector);
                }
                case 38: {
                    return com.facebook.common.locale.e.a();
                }
                case 39: {
                    return com.facebook.anna.network.client.NetworkClientModule.provideClientConfig(injector);
                }
                // Case 40 repeats the call of case 18, so ids 18 and 40 resolve through the same
                // provider. Other pairs do the same: 23 and 52, 30 and 62, 10 and 82, 9 and 94, 35
                // and 78, 16 and 69, 51 and 72, 71 and 93, and 13 and 44. Whether both ids of a
                // pair yield one shared object depends on that provider.
                case 40: {
                    return n.p(injector);
                }
                case 41: {
                    return InjectorProviders.createDefault();
                }
                case 42: {
                    return com.facebook.anna.app.AppModule.provideAppInfo(injector);
                }
                case 43: {
                    return com.facebook.common.errorreporting.c.a();
                }
                case 44: {
                    return e.a();
                }
                case 45: {
                    return com.facebook.anna.app.AppServicesModule.provide(injector);
                }
                case 46: {
                    return n.l(injector);
                }
                case 47: {
                    return o.a(injector);
                }
                case 48: {
                    return com.facebook.common.combinedthreadpool.module.a.d(injector);
                }
                case 49: {
                    return n.b();
                }
                case 50: {
                    return com.facebook.anna.app.AppModule.provideApp(injector);
                }
                case 51: {
                    return com.facebook.common.time.f.c(injector);
                }
                case 52: {
                    return n.k(injector);
                }
                case 53: {
                    return InjectorProviders.provideLazy(injector);
                }
                case 54: {
                    return com.facebook.common.android.a.e(injector);
                }
                case 55: {
                    return n.r(injector);
                }
                case 56: {
                    return com.facebook.common.android.a.b(injector);
                }
                case 57: {
                    return com.facebook.common.f.a.a.a(injector);
                }
                case 58: {
                    return com.facebook.config.application.ApplicationConfigModule.provide(injector);
                }
                case 59: {
                    return com.facebook.common.android.a.c(injector);
                }
                case 60: {
                    return n.f(injector);
                }
                case 61: {
                    return com.facebook.common.process.c.a();
                }
                case 62: {
                    return n.b(injector);
                }
                case 63: {
                    return n.a();
                }
                case 64: {
                    return com.facebook.common.n.a.a.a.a(injector);
                }
                case 65: {
                    return com.facebook.anna.network.client.NetworkClientModule.provideClient(injector);
                }
                case 66: {
                    return com.facebook.anna.analytics.logger.AnalyticsLoggerModule.provide(injector);
                }
                case 67: {
                    return com.facebook.common.time.f.d(injector);
                }
                case 68: {
                    return com.facebook.common.c.a.b_2.a(injector);
                }
                case 69: {
                    return com.facebook.common.time.f.a(injector);
                }
                case 70: {
                    return com.facebook.common.random.a.a(injector);
                }
                case 71: {
                    return com.facebook.common.process.a.a(injector);
                }
                case 72: {
                    return com.facebook.common.time.f.c(injector);
                }
                case 73: {
                    return com.facebook.mobileconfig.factory.module.MobileConfigFactoryModule.provideMobileConfig(injector);
                }
                case 74: {
                    return com.facebook.anna.runtime.RuntimeModule.provide(injector);
                }
                case 75: {
                    return e.a(injector);
                }
                case 76: {
                    return com.facebook.common.locale.f.a(injector);
                }
                case 77: {
                    return n.a(injector);
                }
                case 78: {
                    return h.a(injector);
                }
                case 79: {
                    return com.facebook.mobileconfig.factory.module.MobileConfigFactoryModule.provideMobileConfigFactory(injector);
                }
                case 80: {
                    return com.facebook.common.time.f.b(injector);
                }
                case 81: {
                    return n.c(injector);
                }
                case 82: {
                    return PlatformModule.provide(injector);
                }
                case 83: {
                    return n.m(injector);
                }
                case 84: {
                    return com.facebook.common.a.d.a();
                }
                case 85: {
                    return ax.a(injector);
                }
                case 86: {
                    return com.facebook.platform.module.PlatformServicesModule.provide(injector);
                }
                case 87: {
                    return com.facebook.anna.app.AppModule.provideAppConfig(injector);
                }
                // Returns the result of the injector's own getInjector() instead of calling a
                // provider; the cast throws ClassCastException if that result is not an
                // FbInjector.
                case 88: {
                    return (FbInjector) injector.getInjector();
                }
                case 89: {
                    return com.facebook.anna.network.client.NetworkClientModule.provideClientManager(injector);
                }
                case 90: {
                    return com.facebook.common.a.c.a();
                }
                case 91: {
                    return com.facebook.common.executors.u.a(injector);
                }
                case 92: {
                    return com.facebook.common.locale.e.b();
                }
                case 93: {
                    return com.facebook.common.process.a.a(injector);
                }
                case 94: {
                    return k.a(injector);
                }
                case 95: {
                    return com.facebook.common.combinedthreadpool.module.a.a(injector);
                }
                // 96 is the highest label and matches the largest id below 2048 in BindingIds.
                case 96: {
                    return com.facebook.common.n.a.b.b_2.a(injector);
                }
                // Catches the masked values 97-127, which have no label. It uses the same message
                // as both range checks, so every rejected id produces the same error text.
                default: {
                    throw new IllegalArgumentException("Invalid Static DI binding id");
                }
            }
        }

        /**
         * Public entry for class 0: it rejects ids with any of bits 7-10 set and hands the rest to
         * switchBinding. Example: 130 gives (130 >> 7) & 0xF = 1 and is rejected, while 96 gives 0
         * and reaches case 96. Called directly, it does not check bits 11-15, so 2048 gives (2048
         * >> 7) & 0xF = 0 and resolves as case 0.
         */
        @AutoGeneratedSwitchSubClassMasterMethod
        public static Object resolveSubclassBinding(final int bindingId, final Injector injector) {
            // Bits 7-10 of the id select the sub-switch; only sub-switch 0 is handled here.
            if (((bindingId >> 7) & 0xF) != 0) {
                // Without this check, 130 would be masked to 2 in switchBinding and resolve as id
                // 2 with no error.
                throw new IllegalArgumentException("Invalid Static DI binding id");
            }
            // When the call comes from resolveBinding, bits 7-15 are all zero here, so the 7-bit
            // mask in switchBinding sees every bit that the dispatcher checks.
            return switchBinding(bindingId, injector);
        }
    }

    /**
     * Module that installs the two scopes; it does so only through configure.
     */
    public static final class ScopeModule extends BaseModule implements BindingModule {
        /**
         * Stores the binder first, then binds each scope annotation to a new scope object built on
         * the binder's injector. A second call replaces the stored binder and builds new scope
         * objects.
         */
        @Override
        public final void configure(final Binder mBinder) {
            // Stored in the mBinder field inherited from BaseModule before the bindScope calls
            // below.
            this.mBinder = mBinder;
            // getInjector() is called separately for each scope, and the cast throws
            // ClassCastException if the result is not an FbInjector, before this scope is bound.
            this.bindScope(ContextScoped.class, new ContextScope((FbInjector)mBinder.getInjector()));
            // Runs after ContextScoped is bound, so if this cast fails, ContextScoped stays bound
            // and ApplicationScoped does not.
            this.bindScope(ApplicationScoped.class, new ApplicationScope((FbInjector)mBinder.getInjector()));
        }
    }
}
