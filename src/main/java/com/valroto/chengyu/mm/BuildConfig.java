package com.valroto.chengyu.mm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
