/*
 * Static helpers that send blocking HTTP requests through Apache HttpClient and return the
 * response body as a string. Both senders fall back to UTF-8 when the charset is null or blank, as
 * judged by isEmptyString. Each request builds a new DefaultHttpClient. Every failure becomes a
 * ServiceException: a non-200 reply carries its own status code, and any other exception becomes
 * code 500.
 */
package com.synetec.lwfs.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Tool {

	/**
	 * 向指定的 URL 提交 POST 请求。
	 */
	public static String sendHttpPost(String url, Map<String, String> requestProperty, String charset) throws ServiceException {

		HttpPost httpRequest = new HttpPost(url);

		//使用NameValuePair来保存要传递的Post参数
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 

		//添加参数
		if (requestProperty != null) {
			// Each map entry becomes one form field, so a null or empty map sends an empty form
			// body.
			Iterator<Map.Entry<String, String>> iter = requestProperty.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
		}

		// Here the charset only encodes the form parameters; for example, "" or "  " gives UTF-8.
		String encoding = (isEmptyString(charset)) ? "UTF-8" : charset;
		try {
			//设置字符集
			HttpEntity httpentity = new UrlEncodedFormEntity(params, encoding); 
			//设置参数实体
			httpRequest.setEntity(httpentity); 
			//获取HttpClient对象
			HttpClient httpclient = new DefaultHttpClient(); 
			HttpResponse httpResponse = httpclient.execute(httpRequest); 

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// The body is decoded with the charset the response declares, not with the charset
				// argument.
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				//返回结果
				return strResult;
			}else{
				
				// A non-200 reply reaches the caller with its HTTP status and an empty message.
				throw new ServiceException(httpResponse.getStatusLine().getStatusCode(),"");
			}
		} catch (ServiceException e) {
			// The exception is rethrown as it is, so the catch-all below cannot replace its HTTP
			// status with 500.
			throw e;
		} catch (Exception e) {
			String errMsg = e.getMessage();
			e.printStackTrace();
			System.out.println(e.getMessage());
			// Any other failure, such as a connection error, reaches the caller as code 500 with the
			// caught message.
			throw new ServiceException(HttpStatus.SC_INTERNAL_SERVER_ERROR, errMsg);
		}
		
	}
	
	/**
	 * Here the charset decodes the response body; non-200 replies also carry their HTTP status.
	 */
	public static String sendHttpGet(String url, String charset) throws ServiceException {

		if (isEmptyString(charset)) {
			charset = "UTF-8";
		}

		HttpGet httpRequest = new HttpGet(url);
		try {
			HttpResponse response = new DefaultHttpClient().execute(httpRequest);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				//返回结果
				return EntityUtils.toString(entity, charset);
			}else{
				throw new ServiceException(response.getStatusLine().getStatusCode(),"");
			}
		} catch (ServiceException e) {
			// The exception is passed on unchanged, so the status of a non-200 reply survives.
			throw e;
		} catch (Exception e) {
			String errMsg = e.getMessage();
			throw new ServiceException(HttpStatus.SC_INTERNAL_SERVER_ERROR, errMsg);
		}
		
	}

	public static boolean isEmptyString(String value) {

		if (value == null) {
			return true;
		}

		// Because of trim, a value made only of whitespace, such as "   ", counts as empty.
		if (value.trim().equals("")) {
			return true;
		}

		return false;
	}

}
