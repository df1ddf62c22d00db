package com.dortenor.billiards.news;

import android.content.Intent;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens, reads the stand-in server's records, and makes the files and fields the news tests need.
 */
abstract class NewsTestCase extends ServerTestCase {

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static int count(String kind) {
        return Store.all(kind).size();
    }

    /** A file standing in for a recorded or picked video. */
    static File videoFile(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /** A screen's own state the screen does not show (the url of a finished upload). */
    static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
