// Stand-in for MPAndroidChart 3.0 (not served by any registry): reads entries from an asset text file, one "y#x" pair per line.
package com.github.mikephil.charting.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static List<Entry> loadEntriesFromAssets(AssetManager am, String path) {
        List<Entry> entries = new ArrayList<Entry>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(am.open(path), "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Blank lines are skipped and each line trimmed here, unlike MPAndroidChart, which
                // splits every line just as it reads it.
                if (line.trim().isEmpty()) continue;
                String[] split = line.trim().split("#");
                entries.add(new Entry(Float.parseFloat(split[1]), Float.parseFloat(split[0])));
            }
        } catch (IOException e) {
            Log.e("MPChart-FileUtils", e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("MPChart-FileUtils", e.toString());
                }
            }
        }
        return entries;
    }
}
