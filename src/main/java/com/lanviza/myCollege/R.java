package com.lanviza.myCollege;

public final class R {
}
