/*
 * Offers word completion backed by a trie built off the main thread. The first getInstance call
 * creates the single instance and starts an AsyncTask that reads one word per line from the
 * stream. Until onPostExecute swaps in the filled trie, complete queries the empty trie created
 * with the field. Later getInstance calls return the same instance and ignore their stream.
 */
package com.my.photo.arabickeyboard.Modelf;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.my.photo.arabickeyboard.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@Keep
public class DictionaryModelf {

    public AutoCompleteWordf mDictionary = new AutoCompleteWordf();
    private static DictionaryModelf instance;


    /**
     * Protected, so instances come from getInstance or a subclass; it returns before loading
     * finishes.
     */
    protected DictionaryModelf(InputStream wordStream) {
        new LoadDictionaryTask().execute(wordStream);
    }

    public static DictionaryModelf getInstance(InputStream wordStream) {
        if (instance == null) {
            instance = new DictionaryModelf(wordStream);
        }
        return instance;
    }

    /**
     * Results come from whichever trie mDictionary holds at call time.
     */
    public Collection<String> complete(String input) {
        return mDictionary.autoComplete(input);
    }


    private class LoadDictionaryTask extends AsyncTask<InputStream, Void, AutoCompleteWordf> {
        @Override
        public AutoCompleteWordf doInBackground(InputStream... params) {
            // The reader, and the stream under it, are closed whether reading succeeds or throws.
            try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(params[0], StandardCharsets.UTF_8))) {

                AutoCompleteWordf trie = new AutoCompleteWordf();

                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line is trimmed, so surrounding spaces do not become part of a word.
                    trie.insert(line.trim());
                }
                return trie;
            } catch (Exception ex) {
                LogUtil.logException(LoadDictionaryTask.class.getName(), "Cannot load auto-complete trie for English", ex);
                return new AutoCompleteWordf();
            }
        }

        @Override
        public void onPostExecute(AutoCompleteWordf result) {
            // Runs on the main thread after the background work, replacing the initial empty trie.
            mDictionary = result;
        }
    }
}
