package com.facebook.common.build.config;

public class BuildConfig {

    public static final String[] ANDROIDX_STARTUP_EXPLICIT_INITIALIZERS = new String[0];
    public static final boolean ARE_APP_MODULES_ENABLED = false;
    public static final String BIZAPP_INTERNAL_URL_SCHEME = "fb-biz-internal";
    public static final String BOOTSTRAP_URL_SCHEME = "bootstrap";
    public static final int BUILD_ID = 986325627;
    public static final String COMPONENT_SCRIPT_BUNDLE = "ComponentScriptBundle";
    public static final String COMPONENT_SCRIPT_BUNDLE_URL = "ComponentScript/ComponentScriptBundle";
    public static final String CPU_FILTERS = "x86_64";
    public static final String CRS_URL_SCHEMA = "crs";
    public static final String CSMOBILE_URL_SCHEME = "fb-cs";
    public static final boolean DEBUG = false;
    public static final String DIALTONE_URL_SCHEME = "dialtone";
    public static final boolean ENABLE_MOBILECONFIG_STUBS = true;
    public static final int EXOPACKAGE_FLAGS = 0;
    public static final boolean FAIL_ON_INCORRECT_DEVICECONFIG_PARAM_USAGE_USERDEBUG = false;
    public static final boolean FAIL_ON_UNKNOWN_DEVICECONFIG_PARAM = false;
    public static final String FALLBACK_NATIVE_LIB_COMPRESSION_TYPE = "";
    public static final String FBINTERNAL_URL_SCHEME = "fbinternal";
    public static final String FB_SERVICE_URL_SCHEME = "fb-service";
    public static final String FB_URL_SCHEME = "fb";
    public static final String FB_USER_AGENT = "FB4A";
    public static final String FB_VIEWAPP_URL_SCHEME = "fb-viewapp";
    public static final String FB_WWW_LINK_URL_SCHEME = "fb-www-link";
    public static final String GAMES_URL_SCHEME = "fb-games";
    public static final boolean HAS_BUNDLED_LAYOUTS = false;
    public static final boolean HAS_COMPILED_JS = false;
    public static final boolean HAS_HERMES_BYTECODE_BUNDLE = false;
    public static final boolean HAS_SPLIT_ARSC = false;
    public static final int HENOSIS_MINSDK = 26;
    public static final String HTTPS_SCHEME = "https";
    public static final String HTTP_SCHEME = "http";
    public static final String IG_URL_SCHEME = "ig";
    public static final String INSTAGRAM_URL_SCHEME = "instagram";
    public static final boolean IS_ALOHA_ASYNC_MESSAGE = false;
    public static final boolean IS_ALOHA_WORK_VC = false;
    public static final boolean IS_ASAN_BUILD = false;
    public static final boolean IS_BARCELONA = false;
    public static final boolean IS_BOLT_INSTR_BUILD = false;
    public static final boolean IS_COMPRESSED_OREO_BUILD = false;
    public static final boolean IS_CREATOR_STUDIO = false;
    public static final boolean IS_DOPPEL_LONGTAIL_MODULE_ENABLED = false;
    public static final boolean IS_DOWNLOADABLE_STRINGS_ENABLED = false;
    public static final boolean IS_E2E = false;
    public static final boolean IS_EXOPACKAGE = false;
    public static final boolean IS_EXPERIMENT_SNAPSHOT_BUILD = false;
    public static final boolean IS_EXTRACT_NATIVE_LIBS = true;
    public static final boolean IS_FACEBOOK_VR = false;
    public static final boolean IS_FB4A_BUILD = false;
    public static final boolean IS_FBLITE = false;
    public static final boolean IS_GROUPS_REACT = false;
    public static final boolean IS_IAP_BUILD = false;
    public static final boolean IS_INSTAGRAM = false;
    public static final boolean IS_INTERNAL_BUILD = false;
    public static final boolean IS_IRPGO_BUILD = false;
    public static final boolean IS_IRPGO_FUNC_COVERAGE_ONLY_BUILD = false;
    public static final boolean IS_IRPGO_LINE_COVERAGE_ONLY_BUILD = false;
    public static final boolean IS_IRPGO_TEMPORAL_INSTR_BUILD = false;
    public static final boolean IS_IRPGO_VALUE_PROFILING_ENABLED = false;
    public static final boolean IS_ISOLATED_SPLITS = false;
    public static final boolean IS_JOEY_BOOTSTRAP = false;
    public static final boolean IS_LIONHEAD = false;
    public static final boolean IS_LOCAL_APP = false;
    public static final boolean IS_LOG_RELEASE = false;
    public static final boolean IS_LONGTAIL_MODULE_EAGER_UNPACK_ENABLED = false;
    public static final boolean IS_LONGTAIL_MODULE_ENABLED = false;
    public static final boolean IS_MBS_BUILD = false;
    public static final boolean IS_MEGATESTING_BUILD = false;
    public static final boolean IS_MEMPROF_BUILD = false;
    public static final boolean IS_MERGING_TEST = false;
    public static final boolean IS_MESSENGER = false;
    public static final boolean IS_MESSENGER_PLAYSTORE_TEST_BUILD = false;
    public static final boolean IS_MESSENGER_VR = false;
    public static final boolean IS_MIP_BUILD = false;
    public static final boolean IS_NATIVE_MULTIDEX = true;
    public static final boolean IS_NEW_SIGNATURE_BUILD = false;
    public static final boolean IS_PERF_TEST = false;
    public static final boolean IS_PERF_TEST_PROFILEABLE = false;
    public static final boolean IS_PLACEBO_BUILD = false;
    public static final boolean IS_PLAYSTORETEST_BUILD = false;
    public static final boolean IS_PRE_TOS_BUILD = true;
    public static final boolean IS_PULSE = false;
    public static final boolean IS_PYTORCH_QUERY_CODEGEN_ENABLED = false;
    public static final boolean IS_RDK_BUILD = false;
    public static final boolean IS_REDEXTREATMENT_BUILD = false;
    public static final boolean IS_RELEASE = false;
    public static final boolean IS_SAPIENZ = false;
    public static final boolean IS_STAGING_BUILD = false;
    public static final boolean IS_STANDALONE_ACHILLES = false;
    public static final boolean IS_STRING_ASSETS_ENABLED = false;
    public static final boolean IS_TALK_BUILD = false;
    public static final boolean IS_TALK_KINDLE = false;
    public static final boolean IS_TALK_PLAYSTORE_TEST_BUILD = false;
    public static final boolean IS_UBSAN_BUILD = false;
    public static final boolean IS_USE_MOS_DEFAULT_NATIVE_CONFIG = false;
    public static final boolean IS_USING_DOPPEL_APP_COMPONENT_FACTORY = false;
    public static final boolean IS_VARIABLE_VMSAFEMODE_BUILD = false;
    public static final boolean IS_WHATSAPI_BUILD = false;
    public static final boolean IS_WORK = false;
    public static final boolean IS_WORKCHAT = false;
    public static final boolean IS_WORKPLACE = false;
    public static final boolean IS_WORKROOMS = false;
    public static final boolean IS_XRAY_BUILD = false;
    public static final String KEYSTORE_TYPE = "prod";
    public static final String[] LOCALES = {
        "af",
        "ar",
        "bn",
        "cs",
        "da",
        "de",
        "el",
        "en",
        "en_GB",
        "es",
        "es_ES",
        "fb",
        "fi",
        "fil",
        "fr",
        "gu",
        "ha",
        "he",
        "hi",
        "hr",
        "hu",
        "id",
        "in",
        "it",
        "iw",
        "ja",
        "jv",
        "ko",
        "mr",
        "ms",
        "nb",
        "nl",
        "pl",
        "pt",
        "pt_PT",
        "ro",
        "ru",
        "sk",
        "sv",
        "sw",
        "ta",
        "th",
        "tl",
        "tr",
        "uk",
        "vi",
        "zh_CN",
        "zh_HK",
        "zh_TW",
    };
    public static final String MESSENGER_SAMETASK_URL_SCHEME = "fb-messenger-sametask";
    public static final String MESSENGER_SECURE_URL_SCHEME = "fb-messenger-secure";
    public static final String MESSENGER_URL_SCHEME = "fb-messenger";
    public static final String METAAI_URL_SCHEME = "meta-ai";
    public static final String MLITE_SECURE_URL_SCHEME = "fb-messenger-lite-secure";
    public static final String MLITE_URL_SCHEME = "fb-messenger-lite";
    public static final String MOS_BUILD_TYPE = "";
    public static final String NATIVE_LIB_COMPRESSION_TYPE = "";
    public static final String PAGES_MANAGER_URL_SCHEME = "fb-pma";
    public static final String PORTAL_URL_SCHEME = "portal";
    public static final String SIP_URL_SCHEME = "sip";
    public static final int SO_LOADER_CONFIG = 0;
    public static final String STELLAAPP_URL_SCHEME = "stellaapp";
    public static final String TALK_URL_SCHEME = "talk";
    public static final int THIRD_PARTY_BUILD_ID = 0;
    public static final String THREADS_URL_SCHEME = "barcelona";
    public static final boolean USE_ASSET_MANAGER_FOR_NATIVE_DEPS_FILE = false;
    public static final boolean USE_DGW = false;
    public static final boolean USE_VANILLA_CLASS_LOADER = false;
    public static final int VERSION_CODE = 986325627;
    public static final String VERSION_NAME = "330.0.0.5.106";
    public static final String WA_CONSUMER_URL_SCHEME = "whatsapp-consumer";
    public static final String WA_SMB_URL_SCHEME = "whatsapp-smb";
    public static final String WHATSAPP_URL_SCHEME = "whatsapp";
    public static final String WORKPLACE_URL_SCHEME = "workplace";
    public static final String[] CPU_FILTER_ARRAY = {
        "x86_64"
    };

    private BuildConfig() {
    }
}
