/*
 * Serves a libGDX file handle's data from the Android assets, starting mOffset bytes into the
 * asset named by the path.
 */
package com.prisanex.hai.meteor2;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class FileReader extends FileHandle {
	
	private String mFilePath = new String();
	private Context mContext;
	private int mOffset;
	
	public FileReader(String filePath, Context context, int offset){
		super(filePath);
		mFilePath = filePath;
		mContext = context;
		mOffset = offset;
	}
  
	/**
	 * Returns null if opening fails. If only the skip throws, the opened stream is still returned.
	 */
	public InputStream read() {
		InputStream inputStream = null;
		try {
			inputStream = mContext.getAssets().open(mFilePath);
			inputStream.skip(mOffset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

}
