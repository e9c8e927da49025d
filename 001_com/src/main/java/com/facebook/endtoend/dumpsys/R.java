package com.facebook.endtoend.dumpsys;

public class R {

    public static class id {
        public static final int testing_id_view_tag_key = 2131296802;
    }
}
