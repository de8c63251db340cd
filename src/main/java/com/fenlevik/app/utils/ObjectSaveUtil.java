package com.fenlevik.app.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Keeps a Serializable object in the app's files, one file per class (its full name).
 */
public class ObjectSaveUtil {

    public static void saveObject(Context context, Object object) {
        try (FileOutputStream file = context.openFileOutput(object.getClass().getName(), Context.MODE_PRIVATE);
             ObjectOutputStream out = new ObjectOutputStream(file)) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
