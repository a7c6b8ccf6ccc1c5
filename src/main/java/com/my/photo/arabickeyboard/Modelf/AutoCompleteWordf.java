/*
 * Stores words in a character trie and returns every word under a prefix. insert walks or creates
 * one node per character and marks the last node with the full word. autoComplete walks the
 * prefix, then gathers every marked node beneath it depth-first. Children sit in a TreeMap, so
 * results come out in char-code order.
 */
package com.my.photo.arabickeyboard.Modelf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Trie of the dictionary's words, for completing a typed prefix.
 */
public class AutoCompleteWordf {

    private final Node root = new Node();

    /**
     * word is non-null only where some inserted word ends exactly at this node.
     */
    private static class Node {
        final Map<Character, Node> children = new TreeMap<>();
        String word;
    }

    public void insert(String word) {
        // An empty word would mark the root and then match every prefix, so it is dropped. A null
        // word throws here, because isEmpty is called on it.
        if (word.isEmpty()) {
            return;
        }
        Node node = root;
        for (int i = 0; i < word.length(); i++) {
            Node child = node.children.get(word.charAt(i));
            if (child == null) {
                child = new Node();
                node.children.put(word.charAt(i), child);
            }
            node = child;
        }
        // Inserting the same word twice only sets the same string again, so each word is stored
        // once.
        node.word = word;
    }

    /**
     * Every stored word that starts with prefix, in alphabetical order, in a
     * new list that the caller may change.
     */
    public List<String> autoComplete(String prefix) {
        List<String> words = new ArrayList<>();
        Node node = root;
        // The walk stops as soon as a character has no child; node is then null and the list comes
        // back empty. An empty prefix leaves node at the root and returns every word. Example:
        // with "the", "this" and "to" stored, prefix "th" returns ["the", "this"].
        for (int i = 0; i < prefix.length() && node != null; i++) {
            node = node.children.get(prefix.charAt(i));
        }
        if (node != null) {
            collect(node, words);
        }
        return words;
    }

    private static void collect(Node node, List<String> words) {
        if (node.word != null) {
            words.add(node.word);
        }
        // A node's own word is added before its children's words, so "the" comes before "then",
        // and siblings follow TreeMap key order.
        for (Node child : node.children.values()) {
            collect(child, words);
        }
    }
}
