/*
 * Blocking HTTP POST helper reached through one lazily created shared instance. post opens a
 * connection and writes the name-value pairs as a UTF-8 form body built by buildQuery. It then
 * reads the reply as a single string. The connection is kept in an instance field that each call
 * overwrites.
 */
package com.valvaria.carbaby.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class HttpPoster
{
	HttpURLConnection connection;
	private static HttpPoster instance;

	private HttpPoster()
	{
	}

	public static HttpPoster getInstance()
	{
		if (instance == null)
		{
			instance = new HttpPoster();
		}
		return instance;

	}

	/**
	 * Joins pairs as name=value with & between them, URL-encoding both sides in UTF-8; e.g. (a, "x
	 * y") and (b, "1&2") give a=x+y&b=1%262, and an empty list gives an empty string.
	 */
	private String buildQuery(List<NameValuePair> nvps) throws UnsupportedEncodingException
	{
		boolean first = true;
		StringBuilder result = new StringBuilder();
		for (NameValuePair pair : nvps)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				result.append("&");
			}
			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return result.toString();
	}
	
	/**
	 * Returns the body of a 200 reply, an empty string for any other status, and the fixed string
	 * at the end when the URL is malformed or I/O fails.
	 */
	public String post(String reqURL, List<NameValuePair> params)
	{
		try
		{
			URL url = new URL(reqURL);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			// Only the connect phase is bounded, at ten seconds.
			connection.setConnectTimeout(10 * 1000);
			// With no parameters nothing is written, so the request goes out with an empty body.
			if (params == null || params.size() == 0)
			{}
			else
			{
				OutputStream out = connection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
				writer.write(buildQuery(params));
				writer.flush();
				writer.close();
				out.close();
			}

			connection.connect();

			// getResponseCode sends the request if it is not sent yet and waits for the status
			// line.
			int rspCode = connection.getResponseCode();
			if (rspCode == HttpURLConnection.HTTP_OK)
			{
				InputStream in = connection.getInputStream();
				// The reply is decoded with the platform default charset, not the UTF-8 used for
				// the body.
				BufferedReader reader = new BufferedReader(new InputStreamReader(in));
				String line;
				StringBuilder sb = new StringBuilder();
				// readLine drops line terminators, so a multi-line body comes back joined into one
				// line.
				while ((line = reader.readLine()) != null )
				{
					sb.append(line);
				}
				reader.close();
				in.close();
				return sb.toString();
			}
			return "";
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return "1";
	}
}
