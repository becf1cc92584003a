package com.ixrenix.towertargetdemo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
