/*
 * Tests Utils' FTP helpers against an embedded Apache FtpServer on port 21 of 127.0.0.1. Before
 * each test, Utils.ServerIP is pointed at that address, and it is restored after the test. A
 * class-wide keystore, made once with the JDK's keytool, serves TLS. start builds a server for one
 * user with a chosen password and with or without write permission. Its ftplet refuses USER on a
 * plain control connection and STOR on a plain data channel, so only a client that negotiates TLS
 * on both can log in and upload.
 */
package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpReply;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The FTP helpers of Utils against an FTP server on port 21 of this machine that takes a login only over
 * TLS and an upload only over an encrypted data channel.
 */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {
    /**
     * A class rule keeps the keystore for every test. The per-test folder gives each test an empty
     * home directory.
     */
    @ClassRule
    public static TemporaryFolder keys = new TemporaryFolder();
    private static File keystore;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FtpServer server;
    private File home;
    private String serverIP;

    /** One self-signed key for the server, made once for all tests. */
    @BeforeClass
    public static void makeKeystore() throws Exception {
        keystore = new File(keys.getRoot(), "server.p12");
        // keytool from the running JDK writes a PKCS12 key pair. A non-zero exit code fails the
        // whole class before any server starts.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "ftp", "-keyalg", "RSA", "-dname", "CN=localhost", "-storetype", "PKCS12",
                "-keystore", keystore.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
    }

    @Before
    public void setUp() throws Exception {
        // Utils.ServerIP is static, so it is saved here and restored in tearDown to keep it from
        // leaking into other tests.
        serverIP = Utils.ServerIP;
        Utils.ServerIP = "127.0.0.1";
        home = folder.newFolder("home");
    }

    @After
    public void tearDown() {
        // Stopping the server frees port 21 for the next test's start.
        if (server != null) server.stop();
        Utils.ServerIP = serverIP;
    }

    private void start(String password, boolean writable) throws Exception {
        SslConfigurationFactory ssl = new SslConfigurationFactory();
        ssl.setKeystoreFile(keystore);
        ssl.setKeystorePassword("secret");
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(21);
        listener.setSslConfiguration(ssl.createSslConfiguration());

        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("userdata");
        user.setPassword(password);
        user.setHomeDirectory(home.getPath());
        // Without WritePermission, the server refuses uploads, which uploadTheServerRefusesFails
        // relies on.
        user.setAuthorities(writable ? Arrays.<Authority>asList(new WritePermission())
                : Collections.<Authority>emptyList());
        users.save(user);

        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(users);
        Map<String, Ftplet> ftplets = new HashMap<String, Ftplet>();
        ftplets.put("tls", new DefaultFtplet() {
            @Override
            public FtpletResult beforeCommand(FtpSession session, FtpRequest request) {
                // For USER the check is the control connection. For STOR it is the data
                // connection. Every other command passes through.
                boolean plain = request.getCommand().equals("USER") ? !session.isSecure()
                        : request.getCommand().equals("STOR") && !session.getDataConnection().isSecure();
                if (!plain) return FtpletResult.DEFAULT;
                try {
                    session.write(new DefaultFtpReply(FtpReply.REPLY_530_NOT_LOGGED_IN, "TLS required"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // SKIP stops the server from running the command after the 530 reply has been
                // sent.
                return FtpletResult.SKIP;
            }
        });
        factory.setFtplets(ftplets);
        server = factory.createServer();
        server.start();
    }

    @Test
    public void uploadedFileComesBackEqual() throws Exception {
        start("FTP_PASSWORD", true);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The bytes include CR LF, a lone LF, 0 and 0xFF, so a transfer in text mode or with a
        // lossy charset would not round-trip equal.
        byte[] data = {'Q', ':', '\r', '\n', 0, (byte) 0xFF, '\n', 'A'};
        File up = new File(dir, "up.bin");
        Files.write(up.toPath(), data);
        assertTrue(Utils.forceUploadFTPFile("/up.bin", up.getPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(home, "up.bin").toPath()));

        FTPClient client = new FTPSClient();
        assertTrue(Utils.loginFTP(client));
        File back = new File(dir, "back.bin");
        assertTrue(Utils.downloadFTPFilegivenClient(client, "/up.bin", back.getPath()));
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
        // A missing remote file must give false, not an exception.
        assertFalse(Utils.downloadFTPFilegivenClient(client, "/missing.bin", back.getPath()));
        Utils.logoutFTP(client);
        assertFalse(client.isConnected());
    }

    @Test
    public void uploadTheServerRefusesFails() throws Exception {
        start("FTP_PASSWORD", false);
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "x.txt");
        Files.write(local.toPath(), new byte[]{'x'});
        // The upload must report failure, and no file may appear in the user's home.
        assertFalse(Utils.forceUploadFTPFile("/x.txt", local.getPath()));
        assertFalse(new File(home, "x.txt").exists());
    }

    @Test
    public void questionFoldersOfGroupAreListed() throws Exception {
        assertTrue(new File(home, "Class7/Questions/Set1").mkdirs());
        assertTrue(new File(home, "Class7/Questions/Set2").mkdirs());
        Files.write(new File(home, "Class7/Questions/notes.txt").toPath(), new byte[]{'n'});
        assertTrue(new File(home, "Class8/Questions/Other").mkdirs());
        start("FTP_PASSWORD", true);
        // The trailing space still selects Class7. Only its two folders are expected, not the
        // notes.txt file or Class8's Other.
        Utils.GroupName = "Class7 ";
        FTPClient client = new FTPSClient();
        assertTrue(Utils.loginFTP(client));
        String folders = new Utils().retrieveQuestionFolders(client);
        Utils.logoutFTP(client);
        assertTrue(folders.endsWith("\n"));
        // The result is compared as a set because the listing order is not fixed.
        assertEquals(new HashSet<String>(Arrays.asList("Set1", "Set2")),
                new HashSet<String>(Arrays.asList(folders.split("\n"))));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The server's password differs from the one the test expects Utils to send, so login must
        // fail with that status. A later upload must also fail and leave nothing behind.
        start("another password", true);
        FTPClient client = new FTPSClient();
        assertFalse(Utils.loginFTP(client));
        assertEquals("Invalid ID or password", Utils.FTPStatus);
        client.disconnect();
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "x.txt");
        Files.write(local.toPath(), new byte[]{'x'});
        assertFalse(Utils.forceUploadFTPFile("/x.txt", local.getPath()));
        assertFalse(new File(home, "x.txt").exists());
    }
}
