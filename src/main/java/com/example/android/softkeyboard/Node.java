package com.example.android.softkeyboard;

import java.util.HashMap;

/**
 * Data structure for storing the words in a tree fashion
 *
 */
class Node {
    /**
     * Both counts stay -1 until a frequency is assigned.
     */
    int freq = -1;
    int max_freq = -1;
    /**
     * Keyed by the next character of the word.
     */
    HashMap<Character, Node> children = new HashMap<Character, Node>();

}
