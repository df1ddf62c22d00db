/*
 * Reads a file from the app's assets into one String, returning an empty string when the file
 * cannot be opened or read.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadAssetsFileUtil {

    /**
     * Opens fileName with ".txt" appended, sizes the buffer from available() and decodes the bytes
     * as UTF-8. On IOException it prints the stack trace and returns "".
     */
    public static String readAssetsTxt(Context context, String fileName){
        //Return an AssetManager instance for your application's package
        try (InputStream is = context.getAssets().open(fileName + ".txt")) {
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");

            return text;
        } catch (IOException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取assets的函数
     * @param fileName 文件名
     */
    public static String getJson(Context context,String fileName){
        StringBuilder stringBuilder=new StringBuilder();
        try {
            //获得assets资源管理器
            AssetManager assetManager=context.getAssets();
            //使用IO流读取json文件内容
            try (BufferedReader bufferedReader=new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                // readLine() drops line terminators, so lines are joined with no separator; for
                // JSON, newlines between tokens carry no meaning. On IOException whatever was read
                // so far is returned.
                while ((line=bufferedReader.readLine())!=null){
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
