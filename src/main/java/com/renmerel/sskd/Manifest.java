package com.renmerel.sskd;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name is the application id com.renmerel.sskd followed by a suffix.
         */
        public static final String JPUSH_MESSAGE="com.renmerel.sskd.permission.JPUSH_MESSAGE";
    }
}
