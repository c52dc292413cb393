package stubs;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Collections;

/**
 * Stand-in for the station's upload FTP server (ftp.upload.example, which stubs/hosts points here), run by
 * Apache FtpServer. It takes the one account that the app's upload screen signs in with and keeps the files
 * under {@code root}, so uploads, resumes (APPE) and size checks (LIST) act on real files.
 */
public class FtpStub {
    public final File root;
    private final FtpServer server;

    public FtpStub(int port, File root) throws FtpException {
        this.root = root;
        root.mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("YOUR_FTP_USER");
        user.setPassword("YOUR_FTP_PASSWORD");
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
    }

    public void stop() {
        server.stop();
    }
}
