/*
 * Stand-in for the ranab FTP server library's User (ranab.server.ftp.usermanager): an FTP account
 * with its limits and its virtual directory.
 */
package ranab.server.ftp.usermanager;

public class User {

    private String name;
    private String password;
    private boolean enabled = true;
    private int maxIdleTime;
    private int maxUploadRate;
    private int maxDownloadRate;
    private final VirtualDirectory virtualDirectory = new VirtualDirectory();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getMaxIdleTime() { return maxIdleTime; }
    public void setMaxIdleTime(int maxIdleTime) { this.maxIdleTime = maxIdleTime; }
    public int getMaxUploadRate() { return maxUploadRate; }
    public void setMaxUploadRate(int maxUploadRate) { this.maxUploadRate = maxUploadRate; }
    public int getMaxDownloadRate() { return maxDownloadRate; }
    public void setMaxDownloadRate(int maxDownloadRate) { this.maxDownloadRate = maxDownloadRate; }
    public VirtualDirectory getVirtualDirectory() { return virtualDirectory; }
}
