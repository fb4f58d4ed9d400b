/*
 * Command-line tool that changes two stored credentials: the FTP account flagged as the location
 * user, and the password of the user flagged as root. runMain refuses to run for non-root Unix
 * users and on a secondary node, then steps past the leading dash options and dispatches on the
 * command word. Each do method makes sure the database server is running, confirms the catalog
 * exists and creates the persistence and configuration services. It optionally checks password
 * strength, then calls the matching update method through configService. It stops the database
 * only if it started it. Exit codes are 0 for success, 1 for failure, 2 for an empty operand and 3
 * for a non-root user.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.aaa.AAAPrefs;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.managedobjects.admin.TempUser;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.FTPUtil;
import com.cisco.server.util.StringValidator;

public class PasswordAdmin
  extends AdminCommand
{

  /**
   * The options and commands listed here match what runMain accepts: options start with '-',
   * "location-ftp-user" takes two operands and "root-user" takes one.
   */
  private static final String USAGE = "Usage: passwd [-options] <command>" +
    NEWLINE + "Options:" + NEWLINE + "  -q              - quiet (no output)" +
    NEWLINE + "  -pause          - pause before exiting" + NEWLINE +
    "  -gui            - graphical user interface" + NEWLINE +
    "  -force          - do not prompt for confirmation" + NEWLINE +
    "Commands:" + NEWLINE +
    "  location-ftp-user [user] [pass] - modifies MSE/Location server ftp username and password" +
    NEWLINE + "  root-user [pass] - modifies root user login password";

  /**
   * Set only by the do methods just before they call an update method; the update methods read it,
   * so it must be set before they run.
   */
  private ConfigurationService configService;

// -------------------------------------------------------------------------
  public PasswordAdmin()
  {
    super("PasswordAdmin", "passwd-%g-%u.log");
  }

// -------------------------------------------------------------------------
  private boolean checkSchemaExists(DBAdmin dbAdmin)
    throws Exception
  {
    // Asks the persistence singleton whether the catalog exists; callers treat both a false result
    // and an exception as an uninitialised schema.
    return PersistenceUtil.getInstance().doesCatalogExist();
  }

// -------------------------------------------------------------------------
  public int doLocationFTPUser(String user, String password)
  {
    DBAdmin dbAdmin = new DBAdmin();
    // Remembered so the server is stopped at the end only when this call was the one that started
    // it.
    boolean dbAlreadyUp = dbAdmin.dbServerUp();
    // startDB runs only when the server was down, and any non-zero return from it counts as
    // failure, giving exit code 1.
    if (!dbAlreadyUp && (dbAdmin.startDB() != 0))
    {
      printerr("Failed to start the database server.");
      return 1;
    }

    try
    {
      if (!checkSchemaExists(dbAdmin))
      {
        printerr("Db schema not initialized");
        stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
        return 1;
      }
    }
    catch (Exception e)
    {
      printerr("DB schema not initialized");
      stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
      return 1;
    }

    println("Initializing...");
    // The services are created only after the database is reachable and the schema is confirmed,
    // and before the ConfigurationService.getInstance() call further down.
    PersistenceService.createInstance();
    ConfigurationService.createInstance();

    AAAPrefs aaaPrefs = new AAAPrefs();

    // Strength rules apply only when the AAA preferences enable them; the user name is checked
    // along with the password, and a rejected password ends with code 1 before anything is
    // written.
    if (aaaPrefs.isStrongPasswordCheckEnabled())
    {
      try
      {
        StringValidator.validateStrongPassword(user, password);
      }
      catch (ValidationException ex)
      {
        String msg = AAAPrefs.getPasswordValidationMessage(ex, false);
        showWarning(NEWLINE + msg + NEWLINE);
        stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
        return 1;
      }
    }

    println("Updating FTP password.");
    println("This may take a few minutes...");
    this.configService = ConfigurationService.getInstance();
    int rval = updateLocationFTPUser(user, password);

    stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
    return rval;
  }

// -------------------------------------------------------------------------
  public int doRootUser(String password)
  {
    DBAdmin dbAdmin = new DBAdmin();
    boolean dbAlreadyUp = dbAdmin.dbServerUp();
    if (!dbAlreadyUp && (dbAdmin.startDB() != 0))
    {
      printerr("Failed to start the database server.");
      return 1;
    }

    try
    {
      if (!checkSchemaExists(dbAdmin))
      {
        printerr("Db schema not initialized");
        stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
        return 1;
      }
    }
    catch (Exception e)
    {
      printerr("DB schema not initialized");
      stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
      return 1;
    }

    println("Initializing...");
    PersistenceService.createInstance();
    ConfigurationService.createInstance();

    AAAPrefs aaaPrefs = new AAAPrefs();

    if (aaaPrefs.isStrongPasswordCheckEnabled())
    {
      try
      {
        // Same flow as doLocationFTPUser, but the strength check is made against the fixed user
        // name "root".
        StringValidator.validateStrongPassword("root", password);
      }
      catch (ValidationException ex)
      {
        String msg = AAAPrefs.getPasswordValidationMessage(ex, false);
        showWarning(NEWLINE + msg + NEWLINE);
        stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
        return 1;
      }
    }

    println("Updating root password.");
    println("This may take a few minutes...");
    this.configService = ConfigurationService.getInstance();
    int rval = updateWCSRootUser(password);

    stopDBIfStartedHere(dbAdmin, dbAlreadyUp);
    return rval;
  }

  /**
   * Stops the server only if this call started it and it is still up, so a server that was
   * already running is left alone.
   */
  private static void stopDBIfStartedHere(DBAdmin dbAdmin, boolean dbAlreadyUp)
  {
    if (!dbAlreadyUp && dbAdmin.dbServerUp())
    {
      dbAdmin.stopDB();
    }
  }

// -------------------------------------------------------------------------
  public int updateLocationFTPUser(String user, String password)
  {
    QueryCriteria criteria = new QueryCriteria(FTPUser.class);
    criteria.setExpression(Exprs.eq("isLocationUser", true));
    try
    {
      // There are three outcomes: a user that is found is overwritten in place, an
      // ObjectNotFoundException leads to creating a user, and a null result writes nothing yet
      // still reaches the success message.
      FTPUser ftpUser = (FTPUser) this.configService
        .getObjectByKeyQuery(criteria);
      if (ftpUser != null)
      {
        ftpUser.setUserName(user);
        ftpUser.setUserPassword(password);
        ftpUser.setEnable(true);
        // The create branch below sets the same field values, so updated and newly created
        // location users end up alike; change both lists together.
        ftpUser.setMaxDownloadRate(0);
        ftpUser.setMaxUploadRate(0);
        ftpUser.setMaxIdleTime(300L);
        ftpUser.setIsLocationUser(true);
        ftpUser.setUserHome(FTPUtil.getInstance().getRootDirectory()
          .getAbsolutePath());
        ftpUser.setWritePermissons(true);
        this.configService.updateObject(ftpUser);
      }
    }
    catch (ObjectNotFoundException e)
    {
      // no location user yet, so create one
      FTPUser ftpUser = new FTPUser();
      // Java tries catch clauses in order, so this handler must stay ahead of the general
      // Exception handler below.
      ftpUser.setUserName(user);
      ftpUser.setUserPassword(password);
      ftpUser.setEnable(true);
      ftpUser.setMaxDownloadRate(0);
      ftpUser.setMaxUploadRate(0);
      ftpUser.setMaxIdleTime(300L);
      ftpUser.setIsLocationUser(true);
      ftpUser.setUserHome(FTPUtil.getInstance().getRootDirectory()
        .getAbsolutePath());
      ftpUser.setWritePermissons(true);

      try
      {
        this.configService.addObject(ftpUser);
      }
      catch (Exception addException)
      {
        printerr(addException.getMessage());
        AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                                          "PasswordAdmin",
                                          "updateLocationFTPUser",
                                          addException);
        return 1;
      }
    }
    catch (Exception e)
    {
      printerr(e.getMessage());
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "PasswordAdmin",
                                        "updateLocationFTPUser", e);
      return 1;

    }
    println("Successfully updated location ftp user");
    return 0;
  }

// -------------------------------------------------------------------------
  public int updateWCSRootUser(String password)
  {
    QueryCriteria criteria = new QueryCriteria(TempUser.class);
    // Selects the user flagged as root; as in updateLocationFTPUser, a null result leaves the
    // password unchanged but still reports success.
    criteria.setExpression(Exprs.eq("isRootUser", true));
    try
    {
      TempUser rootUser = (TempUser) this.configService.getObjectByKeyQuery(criteria);
      if (rootUser != null)
      {
        // The plain password is passed to the TempUser setter, and the object is then saved
        // through updateObject.
        rootUser.setUnencryptedUserPassword(password);
        this.configService.updateObject(rootUser);
      }
    }
    catch (Exception e)
    {
      printerr(e.getMessage());
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "PasswordAdmin",
                                        "updateWCSRootUser", e);
      return 1;
    }
    println("Successfully updated root user");
    return 0;
  }

// -------------------------------------------------------------------------
  public int runMain(String[] args)
  {
    if (args.length == 0) return usage(USAGE);
    // The root check applies only on Unix and is skipped on Windows; a non-root Unix user gets
    // exit code 3.
    if (IS_UNIX && !IS_ROOT_USER)
    {
      printerr("You must be root to run this program.");
      return 3;
    }

    if (!BaseHaConfig.getInstance().isPrimary())
    {
      printerr("This operation is not permitted on a secondary.");
      return 1;
    }

    // The generic options are handled by the inherited parser; the loop below only steps past them
    // to reach the command.
    parseGenericOptions(args);

    // skip the leading options
    int off = 0;
    int cnt = args.length;
    // Every leading argument starting with '-' is skipped. For example, {"-q", "-force",
    // "root-user", "pw"} gives off = 2, cnt = 2, cmd = "root-user" and password "pw".
    while (off<args.length && args[off].charAt(0) == '-')
    {
      off++;
      cnt--;
    }
    if (cnt == 0) return usage(USAGE);

    String cmd = args[off];

    if (cmd.equalsIgnoreCase("location-ftp-user"))
    {
      // cnt counts the command together with its operands, so location-ftp-user needs three
      // remaining arguments and root-user needs two; any extra arguments are ignored.
      if (cnt < 3) return usage(USAGE);
      String user = args[off + 1];
      user = user.trim();
      if (user.length() <= 0)
      {
        printerr("You must specify an username.");
        return 2;
      }
      String password = args[off + 2];
      password.trim();
      if (password.trim().length() <= 0)
      {
        printerr("You must specify a password.");
        return 2;
      }
      return doLocationFTPUser(user, password);
    }
    else if (cmd.equalsIgnoreCase("root-user"))
    {
      if (cnt < 2) return usage(USAGE);
      String password = args[off + 1];
      password.trim();
      if (password.trim().length() <= 0)
      {
        printerr("You must specify a password.");
        return 2;
      }
      return doRootUser(password);
    }
    return usage(USAGE);
  }

// -------------------------------------------------------------------------
  public static void main(String[] args)
    throws Exception
  {
    PasswordAdmin passwordAdmin = new PasswordAdmin();
    // Runs interactively and hands runMain's result to exit as the process status.
    passwordAdmin.setInteractive(true);
    passwordAdmin.exit(passwordAdmin.runMain(args));
  }
}
