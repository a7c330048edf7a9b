/*
 * Builds a multipart/form-data body by hand and streams it into one HttpURLConnection: text parts
 * first, then one part per file read from disk, then the closing boundary. The request body is
 * finished and closed before the answer is read. The connection is released in the outer finally
 * whatever happens.
 */
package com.sj33333.rgunion.common;

import com.sj33333.rgunion.beans.FormFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data POST of text fields and files; returns the answer's text.
 */
public class SimplePost {

	public static String post(String url, Map<String, String> params, List<FormFile> files) throws IOException {
		// A random UUID with its dashes removed gives a boundary that the body content is unlikely
		// to contain.
		String boundary = "----rgunion" + UUID.randomUUID().toString().replace("-", "");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry.getValue() == null) {
					continue;
				}
				// Each part is "--" plus the boundary, its headers, a blank line, the value and
				// CRLF. For params {name=a} the body is --B, the name header, a blank line, a, and
				// then --B-- at the very end.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
			}
			for (FormFile formFile : files) {
				File file = new File(formFile.getPath());
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + formFile.getField()
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
						.getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				try {
					copy(in, out);
				} finally {
					in.close();
				}
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try {
				copy(in, answer);
			} finally {
				in.close();
			}
			return answer.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
