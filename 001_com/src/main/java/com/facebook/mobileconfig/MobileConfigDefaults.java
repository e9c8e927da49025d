/*
 * Maps a config specifier to a built-in default value of type long, double or String, and takes
 * boolean defaults straight from the specifier through MobileConfigSpecifierUtil. The long, double
 * and String lookups each pull the slot id and unit type out of the specifier and pack them into
 * one int index. They then use index % 4 to choose one of four switch methods of that type. A
 * switch returns a literal for a listed index and a fallback (0, 0.0 or the empty string) for
 * anything else. The class has no fields, so every method is an independent static lookup that can
 * be called in any order.
 */
package com.facebook.mobileconfig;

import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

public class MobileConfigDefaults {

  /**
   * The result comes from packing the specifier into an index, then looking it up in a bucket
   * method. For example, unitType 2 and slotId 0x1c pack to 0x2001c. 0x2001c % 4 is 0, so
   * getLongDefaults0 is consulted and returns 1075.
   */
  public static long getLongDefaults(final long specifier) {
    final int slotId = MobileConfigSpecifierUtil.getSlotId(specifier);
    final int unitType = MobileConfigSpecifierUtil.getUnitType(specifier);
    // unitType goes into bits 16 and up and slotId into the low 16 bits. Each pair therefore packs
    // to its own index only while slotId stays below 0x10000; a larger slotId would OR into the
    // unitType bits.
    final int index = (unitType << 16) | slotId;
    // For a non-negative index, % 4 equals its low two bits. A bucket therefore only sees indices
    // with that remainder, and a label with a different remainder inside a bucket cannot be
    // reached through this method.
    switch (index % 4) {
      case 0:
        return getLongDefaults0(index);
      case 1:
        return getLongDefaults1(index);
      case 2:
        return getLongDefaults2(index);
      case 3:
        return getLongDefaults3(index);
    }
        // Java's % keeps the sign of the dividend, so this line is reached only when the packed
        // index is negative, meaning the shifted unitType set bit 31. It then yields 0, the same
        // value as an unlisted index.
        return 0;
  }

  /**
   * Bucket for indices whose remainder is 0, reached from getLongDefaults. Labels stacked over one
   * return share that value: 0x101b8, 0x200a8 and 0x20120 all give 60.
   */
  public static long getLongDefaults0(final int index) {
    switch (index) {
      case 0x101b8:
      case 0x200a8:
      case 0x20120:
        return 60;
      case 0x101bc:
        return 5000;
      case 0x20000:
      case 0x200f0:
        return 500;
      case 0x20004:
      case 0x4000c:
      case 0x40010:
        return 5;
      case 0x20008:
        return 54000000;
      case 0x2000c:
      case 0x20064:
        return 64;
      case 0x20010:
        return 23;
      case 0x20014:
        return 48;
      case 0x20018:
        return 975;
      case 0x2001c:
        return 1075;
      case 0x20020:
        return 2000;
      case 0x20024:
        return 459201;
      case 0x20028:
      case 0x2002c:
        return 40;
      case 0x20034:
        return 65536;
      case 0x20044:
        return 384;
      case 0x20048:
        return 1536;
      case 0x2004c:
        return 10000;
      case 0x20050:
      case 0x20078:
      case 0x200b0:
      case 0x20148:
      case 0x40020:
        return 2;
      case 0x20054:
        return 2560;
      case 0x20058:
        return 2048;
      case 0x2005c:
        return 19;
      case 0x20068:
      case 0x40000:
        return 300;
      case 0x2006c:
        return 30000;
      case 0x20070:
        return 4096;
      case 0x20074:
        return 45;
      case 0x2007c:
      case 0x20104:
        return 200;
      case 0x20080:
      case 0x20090:
      case 0x20098:
      case 0x40040:
        return 100;
      case 0x20088:
      case 0x200f4:
      case 0x20168:
        return 10;
      case 0x200a0:
        return 10800;
      case 0x200a4:
        return 600000;
      case 0x200ac:
        // This value lies beyond int range, so the L suffix is required for it to compile as a
        // long literal.
        return 2208434812596006L;
      case 0x200b4:
        return 12;
      case 0x200b8:
        return 100000;
      case 0x200c0:
      case 0x200cc:
      case 0x2018c:
      case 0x4001c:
        // -1 is a listed default and is returned as is. It is distinct from the miss value, which
        // is 0.
        return -1;
      case 0x200c4:
        return 1024;
      case 0x200d4:
        return 300000;
      case 0x200e0:
      case 0x2012c:
      case 0x20130:
      case 0x2017c:
      case 0x201a8:
      case 0x40028:
        return 3;
      case 0x200e4:
      case 0x2013c:
        return 15;
      case 0x20108:
      case 0x20110:
        return 1440;
      case 0x2010c:
      case 0x201a0:
        return 20;
      case 0x20114:
      case 0x20128:
        return 4320;
      case 0x20124:
        return 20160;
      case 0x20140:
        return 1;
      case 0x20144:
        return 604800;
      case 0x20150:
        return 86400;
      case 0x20154:
        return 2592000;
      case 0x2015c:
      case 0x20164:
      case 0x4002c:
        return 60000;
      case 0x20170:
        return 604800000;
      case 0x20178:
      case 0x201b4:
        return 30;
      case 0x20180:
        return 35;
      case 0x20190:
        return 50;
      case 0x40004:
        return 125;
      case 0x40018:
        return 1800000;
      case 0x40024:
        return 1800;
    }
    // Reached for any index without a label. Because this method is public, that includes a direct
    // call with an index of another remainder.
    return 0;
  }


  /**
   * Bucket for remainder 1, with the same layout as getLongDefaults0. For example, unitType 2 with
   * slotId 1 packs to 0x20001 and returns 50.
   */
  public static long getLongDefaults1(final int index) {
    switch (index) {
      case 0x20001:
        return 50;
      case 0x20009:
        return 7200000;
      case 0x2000d:
        return 128;
      case 0x20011:
      case 0x20065:
      case 0x20179:
        return 30;
      case 0x20015:
        return 60;
      case 0x20019:
        return 1025;
      case 0x2001d:
        return 1125;
      case 0x20021:
        return 15000;
      case 0x20025:
      case 0x20105:
        return 1;
      case 0x20029:
      case 0x2002d:
        return 40;
      case 0x20035:
        return 65536;
      case 0x20045:
        return 1280;
      case 0x20049:
        return 2560;
      case 0x20051:
        return 512;
      case 0x20055:
        return 384;
      case 0x20059:
        return 5;
      case 0x20061:
      case 0x2007d:
      case 0x200c1:
      case 0x200d1:
      case 0x2018d:
      case 0x4001d:
        return -1;
      case 0x2006d:
        return 1500;
      case 0x20071:
      case 0x2015d:
      case 0x4000d:
        return 1000;
      case 0x20075:
      case 0x20141:
        return 45;
      case 0x20081:
        return 32;
      case 0x20099:
      case 0x200e1:
        return 10000;
      case 0x200a5:
        return 29;
      case 0x200a9:
      case 0x20181:
      case 0x20185:
        return 2;
      case 0x200b5:
        return 50000;
      case 0x200b9:
      case 0x20161:
        return 5000;
      case 0x200cd:
      case 0x20119:
      case 0x20139:
      case 0x2014d:
      case 0x20175:
      case 0x201a9:
        return 3;
      case 0x200d5:
        return 409600;
      case 0x200e9:
        return 30000;
      case 0x200f9:
        return 25;
      case 0x200fd:
      case 0x2017d:
        return 10;
      case 0x20101:
        return 100000;
      case 0x20109:
        return 1440;
      case 0x2010d:
        return 7200;
      case 0x20111:
      case 0x20115:
      case 0x20149:
        return 5760;
      case 0x20125:
        return 15;
      case 0x2012d:
      case 0x20145:
        return 20160;
      case 0x2013d:
      case 0x20171:
        return 4;
      case 0x20151:
        return 600;
      case 0x20165:
        return 550;
      case 0x20189:
        return 100;
      case 0x20199:
        return 2000;
      case 0x2019d:
      case 0x40025:
        return 20;
      case 0x201a1:
        return 80000;
      case 0x201a5:
        return 8;
      case 0x201b9:
        return 256;
      case 0x40001:
        return 24;
      case 0x40005:
        return 500;
      case 0x40011:
        return 300;
      case 0x40019:
        return 200;
      case 0x40021:
        return 3000;
      case 0x40039:
        return 1800000;
      case 0x40041:
        return 975612;
    }
    return 0;
  }


  /**
   * Bucket for remainder 2. For example, unitType 2 with slotId 0x82 packs to 0x20082, and 0x82 %
   * 4 is 2, so the result is 4207849474.
   */
  public static long getLongDefaults2(final int index) {
    switch (index) {
      case 0x101ba:
      case 0x20006:
      case 0x2015a:
      case 0x2016e:
      case 0x2017e:
        return 10;
      case 0x20002:
      case 0x20076:
      case 0x2007e:
        return 2;
      case 0x2000a:
      case 0x200c2:
      case 0x200ce:
      case 0x200ea:
      case 0x200ee:
      case 0x2018e:
      case 0x4002e:
        return -1;
      case 0x2000e:
        return 14;
      case 0x20012:
        return 20;
      case 0x20016:
        return 725;
      case 0x2001a:
      case 0x40006:
        return 800;
      case 0x2001e:
        return 1550;
      case 0x20022:
      case 0x20102:
      case 0x20172:
      case 0x201a6:
      case 0x40026:
        return 4;
      case 0x20026:
      case 0x2002a:
      case 0x2002e:
        return 40;
      case 0x20036:
      case 0x2006e:
      case 0x20092:
      case 0x2014a:
      case 0x20186:
        return 1;
      case 0x20046:
      case 0x20056:
        return 1024;
      case 0x2004a:
        return 2048;
      case 0x20052:
        return 1280;
      case 0x20062:
        return 900000;
      case 0x2006a:
      case 0x4000a:
        return 7;
      case 0x20072:
      case 0x200b6:
        return 10000;
      case 0x20082:
        // 4207849474 exceeds Integer.MAX_VALUE (2147483647), so it needs the L suffix to be a long
        // literal.
        return 4207849474L;
      case 0x20096:
      case 0x2015e:
        return 30000;
      case 0x2009a:
        // A negative listed default, returned unchanged just like the positive ones.
        return -150;
      case 0x2009e:
      case 0x200a2:
        return 86400;
      case 0x200aa:
      case 0x200ba:
      case 0x20116:
      case 0x40016:
        return 5;
      case 0x200d2:
        return 12;
      case 0x200d6:
        return 60;
      case 0x200e2:
      case 0x200fa:
      case 0x2019e:
        return 100;
      case 0x200e6:
      case 0x200f6:
      case 0x20162:
        return 1000;
      case 0x200fe:
      case 0x20136:
        return 3;
      case 0x20106:
      case 0x2013e:
      case 0x2019a:
        return 2000;
      case 0x2010e:
        return 7200;
      case 0x20112:
        return 5760;
      case 0x2011a:
        return 40320;
      case 0x20122:
      case 0x20126:
        return 1440;
      case 0x20132:
        return 10080;
      case 0x2013a:
        return 24480;
      case 0x20142:
        return 2880;
      case 0x20146:
        return 129600;
      case 0x20152:
        return 2592000;
      case 0x20166:
        return 5000;
      case 0x20182:
        return 3000;
      case 0x201a2:
        return 150000;
      case 0x201b2:
        return 30;
      case 0x201b6:
      case 0x40036:
        return 6;
      case 0x40002:
        return 250;
      case 0x40012:
        return 120;
    }
    return 0;
  }


  /**
   * Bucket for remainder 3. For example, unitType 1 with slotId 0x18f packs to 0x1018f; 0x18f is
   * 399 and 399 % 4 is 3, so the result is 1000.
   */
  public static long getLongDefaults3(final int index) {
    switch (index) {
      case 0x1018f:
      case 0x20063:
      case 0x2009b:
      case 0x40017:
        return 1000;
      case 0x101bb:
      case 0x20097:
      case 0x2009f:
        return 5000;
      case 0x20003:
      case 0x200ef:
        return 200;
      case 0x20007:
        return 46800000;
      case 0x2000b:
        return 64;
      case 0x2000f:
        return 16;
      case 0x20013:
        return 32;
      case 0x20017:
        return 400;
      case 0x2001b:
        return 450;
      case 0x2001f:
        return 1650;
      case 0x20027:
      case 0x2002b:
      case 0x2002f:
        return 40;
      case 0x20043:
        return 512;
      case 0x20047:
      case 0x20053:
        return 1792;
      case 0x20057:
        return 1536;
      case 0x2005b:
      case 0x40003:
        return 50;
      case 0x2005f:
        return 204800;
      case 0x20067:
      case 0x20073:
        return 45;
      case 0x2006b:
        return 500000;
      case 0x2006f:
      case 0x20163:
      case 0x40007:
        return 100;
      case 0x20077:
      case 0x200ff:
        return 5;
      case 0x2007b:
        return 6291456;
      case 0x2007f:
      case 0x200a3:
      case 0x200cb:
      case 0x2011b:
        return 10;
      case 0x20087:
      case 0x2010f:
      case 0x2012f:
      case 0x20173:
        return 3;
      case 0x2008b:
      case 0x200fb:
      case 0x20103:
      case 0x20107:
      case 0x20147:
      case 0x2014b:
      case 0x2017b:
      case 0x2017f:
        return 1;
      case 0x200a7:
        return 2592000;
      case 0x200ab:
      case 0x200af:
      case 0x20113:
      case 0x20187:
      case 0x4000f:
        return 2;
      case 0x200b3:
      case 0x201a3:
        return 20;
      case 0x200b7:
      case 0x20183:
      case 0x201b3:
        return 30;
      case 0x200bb:
        return 60;
      case 0x200bf:
      case 0x200cf:
      case 0x200df:
      case 0x200e7:
      case 0x2018b:
      case 0x40023:
        return -1;
      case 0x200d3:
        return 5120;
      case 0x200d7:
        return 86400000;
      case 0x2010b:
      case 0x2013b:
        return 20160;
      case 0x2012b:
        return 40320;
      case 0x20137:
        return 10080;
      case 0x2013f:
        return 7;
      case 0x2014f:
        return 17476;
      case 0x20153:
        return 600;
      case 0x2015b:
        return 300;
      case 0x2015f:
        return 30000;
      case 0x2016b:
        return 10000;
      case 0x2019b:
        return 2000;
      case 0x2019f:
        return 300000;
      case 0x201a7:
        return 21;
      case 0x201b7:
        return 6;
      case 0x4000b:
        return 4;
      case 0x4002f:
        return 1000000;
      case 0x40043:
        return -4321;
    }
    return 0;
  }


  /**
   * Booleans have no table. The default is read from the specifier by
   * MobileConfigSpecifierUtil.getStdDefault, so no index is built.
   */
  public static boolean getBoolDefaults(final long specifier) {
    return MobileConfigSpecifierUtil.getStdDefault(specifier);
  }

  /**
   * Uses the same packing and remainder dispatch as getLongDefaults but over separate tables, so
   * one index can carry a different default per type. Index 0x20000 yields 500 from
   * getLongDefaults0 but 30.0 here.
   */
  public static double getDoubleDefaults(final long specifier) {
    final int slotId = MobileConfigSpecifierUtil.getSlotId(specifier);
    final int unitType = MobileConfigSpecifierUtil.getUnitType(specifier);
    final int index = (unitType << 16) | slotId;
    switch (index % 4) {
      case 0:
        return getDoubleDefaults0(index);
      case 1:
        return getDoubleDefaults1(index);
      case 2:
        return getDoubleDefaults2(index);
      case 3:
        return getDoubleDefaults3(index);
    }
        // Reached only for a negative packed index, as in getLongDefaults.
        return 0.0;
  }

  /**
   * Integer literals such as 30 are widened to double on return, so the caller receives 30.0. An
   * unlisted index gives 0.0.
   */
  public static double getDoubleDefaults0(final int index) {
    switch (index) {
      case 0x20000:
        return 30;
      case 0x20004:
      case 0x20010:
        return 1;
      case 0x2000c:
        return 0.8;
      case 0x40000:
        return 1.2;
      case 0x40008:
        return -142.5;
    }
    return 0;
  }


  public static double getDoubleDefaults1(final int index) {
    switch (index) {
      case 0x20001:
        return 3.5;
      case 0x20005:
        return 1;
      case 0x20009:
        return 0.65;
      case 0x2000d:
      case 0x40001:
        return -1;
      case 0x20011:
        return 43200;
    }
    return 0;
  }


  public static double getDoubleDefaults2(final int index) {
    switch (index) {
      case 0x20002:
        return 1.5;
      case 0x20006:
      case 0x20012:
        return 1;
      case 0x2000a:
        return 7;
      case 0x2000e:
        return -1;
      case 0x40002:
        return 2;
      case 0x4000a:
        // The fractional part .125 is 1/8, and the whole value needs far fewer than 53 significant
        // bits. It is therefore held exactly in a double, with no rounding.
        return 9876543210.125;
    }
    return 0;
  }


  public static double getDoubleDefaults3(final int index) {
    switch (index) {
      case 0x20003:
      case 0x2000f:
        return 1;
      case 0x20007:
        return 3;
      case 0x2000b:
        return 0.85;
    }
    return 0;
  }


  /**
   * The same dispatch again, for strings. For example, unitType 1 and slotId 0x44 pack to 0x10044,
   * whose remainder is 0, so getStringDefaults0 supplies the value.
   */
  public static String getStringDefaults(final long specifier) {
    final int slotId = MobileConfigSpecifierUtil.getSlotId(specifier);
    final int unitType = MobileConfigSpecifierUtil.getUnitType(specifier);
    final int index = (unitType << 16) | slotId;
    switch (index % 4) {
      case 0:
        return getStringDefaults0(index);
      case 1:
        return getStringDefaults1(index);
      case 2:
        return getStringDefaults2(index);
      case 3:
        return getStringDefaults3(index);
    }
        // Reached only for a negative packed index. It returns the same empty string as an
        // unlisted index in the bucket methods.
        return "";
  }

  /**
   * Bucket for remainder 0. Some values keep literal quote characters, so a listed default can be
   * quoted text rather than a bare word.
   */
  public static String getStringDefaults0(final int index) {
    switch (index) {
      case 0x10044:
        return "fb?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?,https?";
      case 0x10048:
        return "mibextid";
      case 0x20014:
        return "graph.facebook.com,graph.alpha.facebook.com";
      case 0x20020:
        // The escaped quotes are part of the value. The caller receives four characters: a double
        // quote, an opening bracket, a closing bracket and another double quote.
        return "\"[]\"";
      case 0x20028:
        return "medium_power";
      case 0x20030:
        return "Helpdesk Portal";
      case 0x20034:
        return "access_token=<APP_ID>|<APP_SECRET>&pop_cluster_pool=all&request_direction=get";
      case 0x20038:
        return "access_token=<APP_ID>|<APP_SECRET>&pop_cluster_pool=closest&request_direction=get&max_uris=1";
      case 0x20058:
        return "external_browser,lead_gen,dialog,mib_thread_view_ctm";
      case 0x20060:
        return "ViewAndMessageFragment";
      case 0x20068:
        return "NO_FILTER";
      case 0x20070:
        return "meta.edge-retina.net";
      case 0x2008c:
        return "https://lookaside.facebook.com/ras/v2/?id=";
      case 0x40000:
      case 0x40004:
        // Two apostrophes form a two-character value, which is different from the empty-string
        // miss value.
        return "''";
    }
    // Any index without a label, including one of another remainder passed directly, gets the
    // empty string.
    return "";
  }


  /**
   * Bucket for remainder 1. For example, unitType 2 with slotId 0x15 packs to 0x20015 and returns
   * "zstd".
   */
  public static String getStringDefaults1(final int index) {
    switch (index) {
      case 0x10045:
        return "advertiser_id,album_id,bid,campaign_id,comment_id,creative,creative_id,creative_type,data_date,device_type,discover_category_id,entry_point,epa,event_ref_mechanism,event_ref_surface,extid,extra_1,extra_2,flite,gclid,gelid,h,id,imp,is_msite_sso_eligible,keyword,kpid,log_msgr_notif_delivery,media_type,medium,messaging_entry_point,messenger_discovery_entry_point,mibextid,mid,notif_id,notif_type,n_m,osversion,partner_id,placement,placement_id,platform,post_id,recipient_id,ref,refsrc,reply_comment_id,rnd,s,sale_post_id,scmts,segment1,segment2,segment3,set,sfns,sfnsn,show_multiaccount,source,substory_index,tab,thread_fbid,type,utm_((?!nonce).)*,v,vcuid,ver,view,fbid,story_fbid";
      case 0x20001:
        return "NONE";
      case 0x20015:
        return "zstd";
      case 0x20019:
        return "cubic";
      case 0x20029:
        return "medium_power";
      case 0x2002d:
        // Each escaped quote in the source is a single double quote at runtime, so the value
        // arrives as JSON object text.
        return "{\"com.facebook.katana.IntentUriHandler\": {\"enforce_scheme\": true, \"enforce_scheme_and_authority\": false, \"whitelist\": {\"fb\": \".*\", \"fb-work\": \".*\", \"facebook\": \".*\", \"dialtone\": \".*\", \"http\": \".*\", \"https\": \".*\"}}}";
      case 0x20031:
        return "QUERY";
      case 0x20035:
        return "access_token=<APP_ID>|<APP_SECRET>&pop_cluster_pool=closest&request_direction=post&max_uris=1";
      case 0x20049:
        // The inner JSON is itself stored as a string field. Each triple-escaped quote in the
        // source becomes a backslash followed by a quote at runtime, which keeps the nested text
        // escaped inside the outer document.
        return "{\"mediaTimeline\":{\"trackCompositions\":{\"4\":[{\"dataTrack\":{\"trackName\":\"static_sticker\",\"trackDataJson\":\"{\\\"stickerType\\\":\\\"FOLLOW_STICKER\\\",\\\"stickerAssetId\\\":\\\"qgbuqx:16\\\"}\",\"dataSegments\":[{\"timeRange\":{\"startTime\":{\"timeValue\":123,\"timeScale\":1000},\"endTime\":{\"timeValue\":10000000,\"timeScale\":1000}},\"segmentDataJson\":\"{\\\"x\\\":0.3685159,\\\"y\\\":0.20717779,\\\"width\\\":1.6682526,\\\"height\\\":0.46919602,\\\"degrees\\\":-89.62836}\"}]}}]},\"version\":1}}";
      case 0x20059:
        return "OnFeedMessagingBottomSheetFragment,CtwaOnFeedBottomSheetDialogFragment";
      case 0x20061:
        return "not_activity_or_fragment";
      case 0x20069:
      case 0x20071:
        return "ViewerReactionsMutation";
      case 0x2006d:
        return "downlink";
      case 0x40001:
        return "''";
      case 0x40005:
        return "*";
      case 0x40015:
        return "Lorem Ipsum";
    }
    return "";
  }


  /**
   * Bucket for remainder 2. For example, unitType 4 with slotId 6 packs to 0x40006 and returns
   * "*".
   */
  public static String getStringDefaults2(final int index) {
    switch (index) {
      case 0x10042:
        // Each doubled backslash in the source becomes one backslash at runtime. The value
        // therefore carries sequences such as backslash-dot unchanged.
        return "(profile|group|page|feed|fullscreen_video|marketplace_profile_full_screen|native_post|instantgames|photo),((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?facebook\\.com,((m|(www))\\.)?fb\\.watch,(www\\.)?fb\\.gg";
      case 0x10046:
        return "com.whatsapp";
      case 0x20006:
        return "fbandroid_app_info,mqtt_publish_debug";
      case 0x2001e:
        // Two double-quote characters, not an empty string. A caller can tell this value apart
        // from the fallback.
        return "\"\"";
      case 0x20026:
        return "medium_power";
      case 0x20036:
        return "sonar-upload-prober";
      case 0x2003a:
        return "sonar6.xy.fbcdn.net";
      case 0x2004a:
        return "[]";
      case 0x2005e:
        return "feed_feedback_like_container,like_button;comment_post_button,comment_send_button;LIKE_count,like_count;like_button,like_button;feed_feedback_comment_container,comment_compose_button;comment_button,comment_compose_button;FbShortsGestureInterceptingLayout,tap_media";
      case 0x2006a:
        return "382.0";
      case 0x2006e:
        return "rp";
      case 0x40002:
        return "''";
      case 0x40006:
        return "*";
    }
    return "";
  }


  /**
   * Bucket for remainder 3. For example, unitType 2 with slotId 0x0b packs to 0x2000b and returns
   * "[]".
   */
  public static String getStringDefaults3(final int index) {
    switch (index) {
      case 0x10043:
        // As in the remainder-2 bucket, doubled backslashes collapse to single ones at runtime.
        return "/.*,/[^/]+.,/[^/]+/videos/.+,/watch/.*,/marketplace/.*,/groups/?.*,/photo/.+,/[^/]+/photos/.+,/photo\\.php.*,/story\\.php.*,/permalink\\.php.*,/[^/]+/posts/.+,/reel/.+,/p/.+,/share/.*,/.*,/.*";
      case 0x10047:
        return "fb_shorts_sender_id_from_reshared_uri,fb_shorts_sender_name_from_reshared_uri,fb_shorts_sender_profile_url_from_reshared_uri,fb_shorts_message_text_from_reshared_uri,fb_shorts_source_type_from_reshared_uri";
      case 0x2000b:
        return "[]";
      case 0x20013:
        return "api.facebook.com,b-api.facebook.com,graph.facebook.com,b-graph.facebook.com";
      case 0x2001f:
        return "\"\"";
      case 0x20027:
        return "medium_power";
      case 0x2002f:
        return "{}";
      case 0x20033:
        // The surrounding double quotes are part of the returned text, so the value starts and
        // ends with a quote character.
        return "\"https://graph.facebook.com/sonar_prober\"";
      case 0x20037:
        return "speedtest-100KB";
      case 0x2005b:
        return "fb_stories";
      case 0x2006b:
        return "FEED_VIDEO_DEEP_DIVE";
      case 0x40003:
        return "user_initiated";
      case 0x40017:
        return "MobileConfig is a cross-platform framework for Android and iOS apps to access server-side configurations";
    }
    return "";
  }


}
