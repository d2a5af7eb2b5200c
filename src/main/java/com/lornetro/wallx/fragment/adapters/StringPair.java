/*
 * Serializable pair holding a public key and a private text value, both set once in the
 * constructor.
 */
package com.lornetro.wallx.fragment.adapters;

import java.io.Serializable;

public final class StringPair implements Serializable {
    public String key;
    private String value;
    public StringPair(String key, String text){
        this.key = key;
        this.value = text;
    }
}
