package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

/** J18: the FTP helpers of Utils against an FTP server on port 21 of this machine. */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {
    private final FakeFtpServer server = new FakeFtpServer();
    private final UnixFakeFileSystem fileSystem = new UnixFakeFileSystem();
    private String serverIP;

    @Before
    public void setUp() {
        serverIP = Utils.ServerIP;
        Utils.ServerIP = "127.0.0.1";
        fileSystem.add(new DirectoryEntry("/"));
        server.setFileSystem(fileSystem);
        server.setServerControlPort(21);
    }

    @After
    public void tearDown() {
        server.stop();
        Utils.ServerIP = serverIP;
    }

    private void start(String password) {
        server.addUserAccount(new UserAccount("userdata", password, "/"));
        server.start();
    }

    @Test
    public void uploadedFileComesBackEqual() throws Exception {
        start("FTP_PASSWORD");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        byte[] data = {'Q', ':', '\r', '\n', 0, (byte) 0xFF, '\n', 'A'};
        File up = new File(dir, "up.bin");
        Files.write(up.toPath(), data);
        assertTrue(Utils.forceUploadFTPFile("/up.bin", up.getPath()));
        assertTrue(fileSystem.exists("/up.bin"));

        FTPClient client = new FTPClient();
        assertTrue(Utils.loginFTP(client));
        File back = new File(dir, "back.bin");
        assertTrue(Utils.downloadFTPFilegivenClient(client, "/up.bin", back.getPath()));
        Utils.logoutFTP(client);
        assertFalse(client.isConnected());
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void questionFoldersOfGroupAreListed() throws Exception {
        fileSystem.add(new DirectoryEntry("/Class7/Questions/Set1"));
        fileSystem.add(new DirectoryEntry("/Class7/Questions/Set2"));
        fileSystem.add(new FileEntry("/Class7/Questions/notes.txt", "not a folder"));
        fileSystem.add(new DirectoryEntry("/Class8/Questions/Other"));
        start("FTP_PASSWORD");
        Utils.GroupName = "Class7 ";
        FTPClient client = new FTPClient();
        assertTrue(Utils.loginFTP(client));
        String folders = new Utils().retrieveQuestionFolders(client);
        Utils.logoutFTP(client);
        assertTrue(folders.endsWith("\n"));
        assertEquals(new HashSet<String>(Arrays.asList("Set1", "Set2")),
                new HashSet<String>(Arrays.asList(folders.split("\n"))));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        start("another password");
        FTPClient client = new FTPClient();
        assertFalse(Utils.loginFTP(client));
        assertEquals("Invalid ID or password", Utils.FTPStatus);
        client.disconnect();
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "x.txt");
        Files.write(local.toPath(), new byte[]{'x'});
        assertFalse(Utils.forceUploadFTPFile("/x.txt", local.getPath()));
        assertFalse(fileSystem.exists("/x.txt"));
    }
}
