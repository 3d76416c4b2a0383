package com.example.android.softkeyboard;

/**
 * A data structure for storing the word along with its frequency 
 *
 */
class Pair{
    String word;
    Integer freq;

    /**
     * Frequency is a boxed Integer, so it can be null.
     */
    Pair(String word, Integer freq){
        this.freq = freq;
        this.word = word;
    }

}
