package com.kakao.vectormap.internal;

/** Stand-in for the Kakao map SDK (not the real library): what every label's options hold. */
public abstract class ILabelOptions {
    protected String labelId;
    protected long rank;
    protected String[] texts;
    protected boolean visible = true;
}
