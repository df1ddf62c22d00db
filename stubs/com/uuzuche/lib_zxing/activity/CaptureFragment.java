// Stand-in for lib_zxing CaptureFragment: the camera is a device the host lacks, so the "camera"
// sees the text of the setting billiards.scan (system property) and hands it on decoded; with no
// such setting it sees no code and reports nothing.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        String text = System.getProperty("billiards.scan");
        if (text != null && !text.isEmpty() && analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
    }
}
