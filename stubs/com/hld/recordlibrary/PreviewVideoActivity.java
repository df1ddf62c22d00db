// Stand-in for recordlibrary PreviewVideoActivity: names the recorded video (no player here) and confirms it.
// Started without isFromRelease it is the recorder: the camera is a device, so the recording it makes at
// filePath is a placeholder file with no picture.
package com.hld.recordlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Started with extras filePath (String) and isFromRelease (boolean). Shows the file name; 确定
 * finishes with RESULT_OK and the filePath back.
 */
public class PreviewVideoActivity extends Activity {

    public static final String EXTRA_FILE_PATH = "filePath";
    public static final String EXTRA_IS_FROM_RELEASE = "isFromRelease";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        if (!getIntent().getBooleanExtra(EXTRA_IS_FROM_RELEASE, false)) {
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                out.write(new byte[2048]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView name = new TextView(this);
        name.setGravity(Gravity.CENTER);
        name.setText(filePath == null ? "" : new File(filePath).getName());
        root.addView(name);

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, filePath));
            finish();
        });
        root.addView(confirm);

        setContentView(root);
    }
}
