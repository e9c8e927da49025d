package com.facebook.common.coldstartexperiments.writer;

import com.facebook.annotations.DoNotInline;
import com.facebook.common.coldstartexperiments.loader.FbColdStartExperimentsValues;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class FbColdStartExperimentsWriterWorker {

    /*
     * Unassigned slots hold -1. The last slot holds the next free hash index,
     * which is handed out and then advanced.
     */
    @DoNotInline
    private static short hashIndexFromMCIndex(short[] hashIndexes, int mcIndex) {
        // Any value other than -1 counts as already assigned, so repeat calls for one index return
        // the same hash index. mcIndex must not be the last slot, which holds the counter.
        if (hashIndexes[mcIndex] != -1) {
            return hashIndexes[mcIndex];
        }
        
        // Assigning the counter's current value before advancing it makes hash indexes dense and
        // in first-request order. For example, with the last slot at 3, the first request for an
        // unassigned index 5 returns 3 and leaves the counter at 4.
        hashIndexes[mcIndex] = hashIndexes[hashIndexes.length - 1];
        
        // The counter is a short, so it counts the indexes handed out so far, starting from
        // whatever value the caller put in the last slot.
        hashIndexes[hashIndexes.length - 1]++;
        
        return hashIndexes[mcIndex];
    }

    @DoNotInline
    private static long hashFromMobileConfigIndex(int i) {
        // Every index from 0 through 45 has exactly one case. The cases are in no particular
        // order, so check for duplicates when adding one.
        switch (i) {
            case 36:
                return 3444321851485845523L;
            case 41:
                return 8433120198057474408L;
            case 11:
                return 823911319156274940L;
            case 7:
                return -8526140210461159865L;
            case 27:
                return 4374526416768718664L;
            case 43:
                return -1549643547627028618L;
            case 17:
                return 7371491894232696642L;
            case 32:
                return 205149882142402929L;
            case 14:
                return 8401887318822129211L;
            case 45:
                return -8315665138187213855L;
            case 25:
                return -6232548554280972551L;
            case 4:
                return -210475169871049954L;
            case 13:
                return 5478524062589969846L;
            case 12:
                return 5709382701583165076L;
            case 1:
                return -491976619302264860L;
            case 34:
                return 3864631415342276979L;
            case 31:
                return -3666007211457662433L;
            case 39:
                return 4973243883858654699L;
            case 0:
                return -6055129609266657055L;
            case 20:
                return 1043707389201318357L;
            case 15:
                return -6754193512190496819L;
            case 9:
                return 4447257628074390407L;
            case 38:
                return -4926584315995591366L;
            case 35:
                return 5935209819610541132L;
            case 6:
                return -7691060514809925110L;
            case 16:
                return 7478036808954453456L;
            case 18:
                return 808510695740054097L;
            case 3:
                return -4108537853032060100L;
            case 42:
                return 923079088710865767L;
            case 28:
                return 3466665905104686251L;
            case 22:
                return 4697116129133824366L;
            case 8:
                return 7688435236467249480L;
            case 40:
                return 5969427746668099751L;
            case 24:
                return 8252203198974731712L;
            case 33:
                return 617187852622706769L;
            case 21:
                return 114487162731087977L;
            case 26:
                return 6442496921193421486L;
            case 23:
                return -2688148380454997863L;
            case 5:
                return 6841869707505414924L;
            case 10:
                return 1087049553174152345L;
            case 37:
                return 2502824363035215693L;
            case 29:
                return 7905645201597302527L;
            case 2:
                return -6933452518549216388L;
            case 44:
                return 963434059746326141L;
            case 30:
                return 2231098224397100415L;
            case 19:
                return -6736866337552936678L;
            default:
                // Any index outside 0 through 45 fails fast instead of producing a hash.
                throw new RuntimeException("Error in mobile config indexes");
        }
    }

    /*
     * Every string that differs from its default adds a 4-byte length prefix
     * plus its length; the constant covers the fixed-size part.
     */
    @DoNotInline
    public static int calcMaxBufferSize(FbColdStartExperimentsValues values) {
        int distractSize = 0;
        // A string equal to its default adds nothing. Any other string adds its length plus 4, so
        // a testDirection of "up" adds 6. A null value throws NullPointerException here, because
        // equals is false and length() is then called.
        int size = "downlink".equals(values.testDirection()) ? 0 : 4 + values.testDirection().length();
        if (!"rp".equals(values.profileName())) {
            size += values.profileName().length() + 4;
        }
        if (!"".equals(values.retinaServers())) {
            size += values.retinaServers().length() + 4;
        }
        if (!"fallback.example".equals(values.retinaServerFallbackDomain())) {
            size += values.retinaServerFallbackDomain().length() + 4;
        }
        if (!"https://assets.example/files/?id=".equals(values.rasFileBaseUrl())) {
            size += values.rasFileBaseUrl().length() + 4;
        }
        if (!"".equals(values.combinedHandlersConfig())) {
            size += values.combinedHandlersConfig().length() + 4;
        }
        if (!"\"[]\"".equals(values.setHeadersForRevproxy())) {
            size += values.setHeadersForRevproxy().length() + 4;
        }
        if (!"".equals(values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist())) {
            size += values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist().length() + 4;
        }
        if (!"".equals(values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist())) {
            size += values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist().length() + 4;
        }
        if (!"".equals(values.allowlistedCallsites())) {
            size += values.allowlistedCallsites().length() + 4;
        }
        if (!"".equals(values.allThreadBoosterExcludedThreadsPrefix())) {
            size += values.allThreadBoosterExcludedThreadsPrefix().length() + 4;
        }
        if (!"".equals(values.combinedHandlersCacheConfigOverride())) {
            size += values.combinedHandlersCacheConfigOverride().length() + 4;
        }
        if (!"".equals(values.daemonThreadBoosterAllowlist())) {
            size += values.daemonThreadBoosterAllowlist().length() + 4;
        }
        if (!"".equals(values.skipAppInits())) {
            size += values.skipAppInits().length() + 4;
        }
        if (!"".equals(values.skipStartOps())) {
            size += values.skipStartOps().length() + 4;
        }
        if (!"NO_FILTER".equals(values.rsysBackgroundConnThrottlingHostPrefixFilterType())) {
            size += values.rsysBackgroundConnThrottlingHostPrefixFilterType().length() + 4;
        }
        if (!"".equals(values.rsysBackgroundConnThrottlingHostPrefixFilterList())) {
            size += values.rsysBackgroundConnThrottlingHostPrefixFilterList().length() + 4;
        }
        if (!"".equals(values.getMprotectMappings())) {
            size += values.getMprotectMappings().length() + 4;
        }
        if (!"".equals(values.getDistractHookBlocklist())) {
            // The blocklist is sized in its own variable but adds 4 plus its length just like the
            // other strings.
            distractSize = 4 + values.getDistractHookBlocklist().length();
        }
        // 1741 is the fixed part of the total. Each string term must be kept in step with what the
        // writer actually emits.
        return distractSize + size + 1741;
    }

    @DoNotInline
    private static void saveString(ByteBuffer byteBuffer, String str, Charset charset) {
        // The length prefix is the encoded byte count in the given charset, which a reader must
        // decode with that same charset.
        byte[] bytes = str.getBytes(charset);
        // The prefix is written in the buffer's byte order, and the position advances by 4 plus
        // the byte count. If there is not enough room, ByteBuffer throws BufferOverflowException.
        byteBuffer.putInt(bytes.length);
        byteBuffer.put(bytes);
    }
}
