/*
 * Mail transport on top of the inherited port: sender, recipient, subject prefix and a mail type
 * code. It also holds an authentication name and password alongside a useAuth flag.
 */
package com.lorrono.datamodel.track;


public class AesTransportSMTP extends AesTransport {

  private String authName;

  public String getAuthName() {
    return authName;
  }

  public void setAuthName(String authName) {
    this.authName = authName;
  }

  private String authPassword;

  public String getAuthPassword() {
    return authPassword;
  }

  public void setAuthPassword(String authPassword) {
    this.authPassword = authPassword;
  }

  private int mailType;

  public int getMailType() {
    return mailType;
  }

  public void setMailType(int mailType) {
    this.mailType = mailType;
  }

  private String recipient;

  public String getRecipient() {
    return recipient;
  }

  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }

  private String sender;

  public String getSender() {
    return sender;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  private String subjectPrefix;

  public String getSubjectPrefix() {
    return subjectPrefix;
  }

  public void setSubjectPrefix(String subjectPrefix) {
    this.subjectPrefix = subjectPrefix;
  }

  /**
   * useAuth is stored apart from authName and authPassword, so credentials can be set while the
   * flag stays false. This class does not link them.
   */
  private boolean useAuth;

  public boolean getUseAuth() {
    return useAuth;
  }

  public void setUseAuth(boolean useAuth) {
    this.useAuth = useAuth;
  }
}
