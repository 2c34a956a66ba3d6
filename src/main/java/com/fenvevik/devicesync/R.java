package com.fenvevik.devicesync;

public final class R { private R() {} }
