/*
 * Shared static helpers for reading and writing text in app-private files, absolute paths and raw
 * resources; an FTP-over-TLS session where loginFTP connects and configures a client, the transfer
 * and listing methods use it, and logoutFTP closes it; network checks split by API level;
 * launching other apps; and an informational dialog. The FTP methods share static state: ServerIP,
 * StudentID and FTPPassword supply the connection, and FTPStatus receives a readable reason when
 * login fails. These fields must be set before loginFTP is called, and retrieveQuestionFolders
 * also needs GroupName.
 */
package com.soltevel.bssc_hindi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.io.Util;

/**
 * This class contain general utility functions common across the app.
 * Also contains the constants used by other classes including Message constants
 */


public class Utils {
	public static final String LOG_TAG = "Utils";
	/**
	 * Message type codes for showMsgInternet; any value other than MSG_RESUME_QUIZ or MSG_PRO,
	 * MSG_INTERNET included, gets the default internet text.
	 */
	public static final int MSG_INTERNET = 1;
	public static final int MSG_RESUME_QUIZ = 2;
	public static final int MSG_PRO = 3;

	/**
	 * Used as the FTP login user name in loginFTP.
	 */
	public static String StudentID = "userdata";
	public static String StudentName;
    public static String ServerIP = "203.0.113.26";
	public static String FTPPassword = "FTP_PASSWORD";

	/**
	 * Read by retrieveQuestionFolders to build the remote path; it is trimmed there, so it must be
	 * non-null before that call.
	 */
	public static String GroupName;
	/**
	 * Set by loginFTP only on failure and never cleared on success, so it can hold a reason from
	 * an earlier attempt.
	 */
	public static String FTPStatus;


	/**
	 * general utility function    
	 * Read content of a string from internal storage 
	 * @param context
	 * @param filename
	 * @return string containing the contents of the file
	 */
	static public String readPrivateFile (Context context, String filename)
	{
		FileInputStream fis;

		// A null argument returns null, while a missing file or a read error returns an empty
		// string, so callers can tell the two cases apart.
		if (null == filename || null == context)
			return null;

		// getFileStreamPath resolves the name in the same private files directory that
		// openFileInput reads, so the existence check matches the file opened below.
		File fFile = context.getFileStreamPath(filename);
		if (!fFile.exists() ) return "";

		try {
			fis = context.getApplicationContext().openFileInput(filename);
			InputStreamReader inputStreamReader = new InputStreamReader(fis);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuffer stringBuffer = new StringBuffer();
			String line = null;
			while((line = bufferedReader.readLine()) != null) {
				// readLine strips line terminators, so '\n' is put back on every line; "a\r\nb"
				// comes back as "a\nb\n".
				stringBuffer.append(line + '\n');
			}
			bufferedReader.close();
			inputStreamReader.close();
			fis.close();
			return stringBuffer.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	 
	/* general utility function
	 * Simply saves the given string content in to a file in internal storage (private)
	 * @param context :: activity from which this is called, same as what you use in startActivity(this, Activity.class)
	 * @param filename :: name of the file
	 * @param content :: string to be saved
	 * return true for success, false for failure
	 */
	static public boolean savePrivateFile (Context context, String filename, String content)
	{
		FileOutputStream fos;
		try {
			// MODE_PRIVATE replaces any existing content instead of appending to it.
			fos = context.getApplicationContext().openFileOutput(filename, Context.MODE_PRIVATE);
			OutputStreamWriter outputStream = new OutputStreamWriter(fos);
			outputStream.write(content);
			outputStream.flush();
			outputStream.close();	
			fos.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			Log.w (LOG_TAG, "savePrivateFile: Problem saving " + filename);
			return false;
		}
	}

	/**
	 * Read the content of a .txt file from RAW resources as a given string
	 * Ensure that the RAW resources are generated after modifying the .txt file (say via version int).
	 * 
	 * @param context
	 * @param filename
	 * @return string 
	 */
	static public String readTxtFromResource(Context context, String filename) {
		// getIdentifier takes the resource name without extension and returns 0 when there is no
		// match; openRawResource(0) then throws NotFoundException, which becomes a null result.
		int resId = context.getResources().getIdentifier(filename, "raw", context.getPackageName());
		InputStream is;
		try {
			is = context.getResources().openRawResource(resId);
		} catch (android.content.res.Resources.NotFoundException e) {
			Log.e(LOG_TAG, "readTxtFromResource : File not found" + filename);
			return null;
		}
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			// Bytes are copied one at a time; if a read fails, the bytes read so far are still
			// returned.
			int data = is.read();
			while (data != -1) {
				byteStream.write(data);
				data = is.read();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		try {
			is.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// The bytes are decoded with the platform default charset.
		return byteStream.toString();
	}


	/***
	 * general utility function     
	 * Read content of a string from storage (external)
	 * @param filename : with complete path
	 * @return string containing the contents of the file
	 */
	static public String readFromFile(String filename)
	{
		File file = new File(filename);
		StringBuilder text = new StringBuilder();
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
			// One extra newline follows the last line, so a file holding "a\nb" returns "a\nb\n\n"
			// and an empty file returns "\n".
			text.append('\n');
			br.close();
		}
		catch (IOException e) {
			Log.e(LOG_TAG, "readFromFile(" + filename + ") got IO Exception! - Failed");
			return null;
		}
		return text.toString();
	}

	/***
	 * general utility function     
	 * Simply saves the given string content in to a file in storage (external)
	 * @param filename : with complete path
	 * @param content : string to be saved
	 * return true for success, false for failure
	 */
	static public boolean writeToFile(String filename, String content)
	{
		boolean fSuccess = true;
		File file = new File(filename);
		try {
			file.createNewFile(); //create the file newly or overwrite if existing
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter outputStream = new OutputStreamWriter(fos);
			// A newline is added after the content, so writing "x" and reading it back with
			// readFromFile gives "x\n\n".
			outputStream.write(content + "\n");
			outputStream.flush();
			outputStream.close();	
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
			fSuccess = false;
		}
		return fSuccess;
	}

	/**
	 * Uploads LocalFile to RemoteFile over a new FTPSClient session that is opened and closed
	 * within this one call. It returns false on null input, login failure, an unreadable local
	 * file or a transfer exception; otherwise it returns whatever storeFile reported.
	 */
	static public boolean forceUploadFTPFile(String RemoteFile, String LocalFile) 
	{
		FTPClient client = new FTPSClient();
		InputStream in;

		if (RemoteFile==null || LocalFile == null) {
			Log.w(LOG_TAG, "downloadFTPFile: null input, return");
			return false;
		}

		// Connect and Login to FTP server
		if (!loginFTP(client)) {
			Log.w(LOG_TAG, "forceUploadFTPFile: FTP login issues" );
			return false;
		}            

		// Read the file to Upload
		try {
			in = new FileInputStream(LocalFile);
		}
		catch (Exception e)  {
			Log.w(LOG_TAG, "forceUploadFTPFile: Local file not found, malformed or not accessible exception" );
			// Each failure path after a successful login logs out first, so no connection is left
			// open.
			logoutFTP(client);  
			return false; // not accessible or not found
		}
		boolean stored;
		try {
			// storeFile can return false without throwing when the server rejects the upload; that
			// value is returned after logout.
			stored = client.storeFile(RemoteFile, in);
			in.close();
		} catch (Exception e) {
			Log.w(LOG_TAG, "forceUploadFTPFile: FTP upload error with server");
			e.printStackTrace();
			Util.closeQuietly(in);
			logoutFTP(client); 
			return false;
		}
		logoutFTP(client);  
		return stored;
	}

	/**
	 * Needs a client already logged in through loginFTP and neither logs in nor out, so the caller
	 * owns the session. The local file is created or truncated before the transfer, so a failed
	 * retrieval can leave it empty or partial.
	 */
	static public boolean downloadFTPFilegivenClient(FTPClient ftpclient, String RemoteFile, String LocalFile) 
	{
		try (FileOutputStream out = new FileOutputStream(LocalFile)) {
			if (!ftpclient.retrieveFile(RemoteFile, out)) return false;
		}
		catch (IOException ex) {
			Log.e(LOG_TAG, "Problem retrieving the FTP file in path " + RemoteFile);
			ex.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Connects to ServerIP on the standard FTP port 21 and logs in with StudentID and FTPPassword.
	 * It returns true only when the server reply is positive and the protection and binary type
	 * are set; every failure sets FTPStatus.
	 */
	static public  boolean loginFTP(FTPClient ftp_client ) {
		int reply;
		
		try {
			Log.v(LOG_TAG, "Attempting to login " + Utils.ServerIP + " for " + Utils.StudentID );
			ftp_client.connect(Utils.ServerIP, FTP.DEFAULT_PORT);
			Log.i(LOG_TAG, "FTP Connected, now login");
			// The boolean from login is not checked here; the reply code read below decides
			// success.
			ftp_client.login(Utils.StudentID, Utils.FTPPassword) ;
			Log.v(LOG_TAG, "Login for Userdata upload");
		}
		catch (Exception e) {
			FTPStatus =  "Invalid ID or password";
			Log.w(LOG_TAG, "FTP Invalid ID or password" + e.toString() );
			return false;
		}

		// Check the FTP server reply code
		reply = ftp_client.getReplyCode();
		if (!FTPReply.isPositiveCompletion(reply)) {
			FTPStatus =  "Invalid ID or password";
			Log.w(LOG_TAG, "Login failed for the user" + Utils.StudentID );
			logoutFTP(ftp_client);
			return false;
		} 
		try {
			// PBSZ 0 must be sent before PROT, which FTPS requires before the data channel
			// protection level can be set.
			if (ftp_client instanceof FTPSClient) { // encrypt the data channel too
				((FTPSClient) ftp_client).execPBSZ(0);
				((FTPSClient) ftp_client).execPROT("P");
			}
			ftp_client.setFileType(FTP.BINARY_FILE_TYPE);
		} catch (IOException e) {
			FTPStatus = "Could not set file mode for transfer" ;
			e.printStackTrace();
			logoutFTP(ftp_client);
			return false;
		}
		// Passive mode makes the client open each data connection to the server instead of waiting
		// for the server to connect back.
		ftp_client.enterLocalPassiveMode() ;
		return true;
	}
	
	/**
	 * Logout and disconnect share one try block, so if logout throws, disconnect does not run and
	 * the exception is only printed.
	 */
	static public void logoutFTP (FTPClient client)  {
		try {
			client.logout();
			client.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.v(LOG_TAG, "logoutFTP");
	}
	
	/**
	 * An interrupt ends the sleep early and is only printed, not rethrown.
	 */
	static public void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lists the subdirectories of GroupName/Questions/ on an already logged-in client and returns
	 * their names one per line, skipping plain files: directories A and B give "A\nB\n". A null
	 * client gives "", and a listing failure gives whatever was collected before it. It is an
	 * instance method, so it needs a Utils object.
	 */
	public String retrieveQuestionFolders (FTPClient ftp_client) { 
		String str = "";
		
		if (ftp_client==null) {
			return str;
		}
			String LookupPath = GroupName.trim() + File.separator+"Questions"+File.separator;
			Log.v(LOG_TAG, "retrieveQuestionFolders from "  + LookupPath);
			try {
				FTPFile[] files = ftp_client.listFiles(LookupPath);
				int n = files.length;
				Log.v(LOG_TAG, "FTP ques found "  + LookupPath + " = " + n);
				for (int i = 0; i < n; i++)  {
					if (files[i].isDirectory()) {
						str += files[i].getName();
						str += "\n";
					}
				}
			}
			catch (Exception ex){
				Log.w(LOG_TAG, "retrieveQuestionFolders: Probably FTP failure");
				ex.printStackTrace();
			}
		Log.v(LOG_TAG,"retrieveQuestionFolders = " +str);
		return str;
	}
	
	/**
	 * Compares character by character; for two non-null strings it gives the same result as
	 * equals, but it returns false whenever either argument is null, including when both are.
	 */
	public static boolean stringCompare(String s1, String s2) {
		char a1[] = null;
		char a2[] = null;
		
		if (s1==null || s2==null) return false;
		a1 = s1.toCharArray();
		a2 = s2.toCharArray();
		if (a1.length != a2.length) return false;
		
		for (int i=0; i< a1.length; i++) {
			if (a1[i]!=a2[i]) return false;
		}
		return true;
	}
	
	/**
	 * Opens the raw resource only to test that it exists; it returns false only on
	 * NotFoundException, and still true when closing throws.
	 */
	public static boolean isRawFileAvailable(Context context, String filename) {
		int resId = context.getResources().getIdentifier(filename, "raw", context.getPackageName());
		InputStream is;
		try {
			is = context.getResources().openRawResource(resId);
			is.close();
		} catch (android.content.res.Resources.NotFoundException e) {
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			}
		return true;
	}

	/**
	 * Returns false when the package has no launch intent. FLAG_ACTIVITY_NEW_TASK lets a
	 * non-activity context start the activity.
	 */
	static public boolean  openApp(Context context, String packageName) {
	    PackageManager manager = context.getPackageManager();
	    Intent i = manager.getLaunchIntentForPackage(packageName);
	    if (i == null) {
	        return false;
	    }
	    i.addCategory(Intent.CATEGORY_LAUNCHER);
	    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.startActivity(i);
	    return true;         
	}
	
	/**
	 * Any installed package counts as installed; NameNotFoundException is the only signal for
	 * absence.
	 */
	static public boolean isAppInstalled(PackageManager packageManager, String packageName) {
	    boolean  isInstalled;
	    try {
	        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        isInstalled = true;
	    } catch (PackageManager.NameNotFoundException e) {
	        isInstalled = false;
	    }
	    return isInstalled;
	}
	
	/**
	 * Below API 23 it uses the older NetworkInfo check. Otherwise it needs a ConnectivityManager,
	 * an active network and its capabilities, and the network must use cellular or Wi-Fi
	 * transport, so an active network over another transport such as Ethernet returns false.
	 */
	public static boolean isNetwork (Context context) {
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) 
			return isNetwork23(context);
		// after marshmallow
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null ==cm) { 
			Log.i(LOG_TAG, "isNetwork: Connectivity Manager NULL"); 
			return false; }
		Network network = cm.getActiveNetwork();
		if (null ==network) {
			Log.i(LOG_TAG, "isNetwork: Net NULL"); 
			return false; }
		NetworkCapabilities nc = cm.getNetworkCapabilities(network);
		if (null==nc) {
			Log.i(LOG_TAG, "isNetwork: Network capabilities NULL"); 
			return false; }

		if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && 
				! nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
			Log.w(LOG_TAG, "isNetwork: Network not available");
			return false; }		
		Log.i(LOG_TAG, "isNetwork: Network AVAILABLE"); 
		return true;
	}

	/**
	 * Counts the network as present only when an active network exists and reports itself
	 * connected; cm is used without a null check, unlike in isNetwork.
	 */
	public static boolean isNetwork23 (Context context) {	   
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();

		if (info == null ||!info.isConnected()) 
			return false;
		return true;
	}



	/**
	 * MSG_RESUME_QUIZ keeps the "internet required" title and swaps in the resume message, MSG_PRO
	 * replaces both title and message, and every other type shows the default pair.
	 */
	public static  void showMsgInternet(Context context, int type) {
		String  Title, Msg;

		Title = context.getResources().getString(R.string.InternetRequired);
		Msg = context.getResources().getString(R.string.MSG_ProWorksWithoutNet);

		if (type ==  Utils.MSG_RESUME_QUIZ)  {
			Msg = context.getResources().getString(R.string.MSG_ProResume);
		}
		else if (type==Utils.MSG_PRO) {
			Title = context.getResources().getString(R.string.UpgradePro);
			Msg = context.getResources().getString(R.string.MSG_ProStart);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(Title);
		builder.setMessage(Msg)
		.setCancelable(true)
		.setPositiveButton("Ok",  new DialogInterface.OnClickListener()  {
			@Override
			public void onClick(final DialogInterface dialog, final int id) {

			}
		}
				);
		builder.show();
	}



}
