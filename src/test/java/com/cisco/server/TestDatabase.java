package com.cisco.server;

import com.cisco.server.persistence.util.PersistenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

/**
 * What the database and installation tests share: the schema set-up (the mappings go where
 * PersistenceUtil reads them, the runtime layout's classes/ACSServer.jar, then the schema is made
 * the way DBAdmin makes it, on the PostgreSQL server .ci/run starts) and an installation laid out
 * like bin/setup-runtime.sh does.
 */
public final class TestDatabase {

    private static final String MAPPINGS = "com/cisco/server/persistence/hibernate/conf";

    private TestDatabase() {
    }

    public static void createSchema() throws Exception {
        File jar = new File("classes/ACSServer.jar");
        if (!jar.isFile()) {
            if (jar.getParentFile().mkdirs()) {
                jar.getParentFile().deleteOnExit();
            }
            writeMappings(jar);
            jar.deleteOnExit();
        }
        PersistenceUtil util = PersistenceUtil.getInstance();
        try (Connection conn = util.openConnection(false)) {
            util.createCatalogAndSchema(conn);
            conn.commit();
        }
        util.exportSchema();
    }

    private static void writeMappings(File jar) throws Exception {
        File dir = new File(TestDatabase.class.getClassLoader().getResource(MAPPINGS).toURI());
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (File f : dir.listFiles()) {
                out.putNextEntry(new JarEntry(MAPPINGS + "/" + f.getName()));
                out.write(Files.readAllBytes(f.toPath()));
                out.closeEntry();
            }
        }
    }

    /**
     * An installation of this build like bin/setup-runtime.sh makes: INSTALL/bin (the launch
     * scripts), INSTALL/jre (empty: the scripts take the java on the PATH) and WEBNMS_HOME
     * (returned) with the distribution files, classes/ (the build's, the mappings in ACSServer.jar),
     * lib/ (links to the class path's jars and librfeng.so), the database tools and Debian's apache2.
     */
    public static Path layOutInstallation(Path install) throws Exception {
        Path webnms = install.resolve("webnms");
        for (String sub : new String[] { "logs", "Temp", "FTP", "TFTP", "keystore", "lib", "apache/conf/ssl.crt",
            "apache/bin", "apache/logs" }) {
            Files.createDirectories(webnms.resolve(sub));
        }
        Files.createDirectories(install.resolve("jre"));
        Files.createSymbolicLink(webnms.resolve("apache/bin/httpd"), Paths.get("/usr/sbin/apache2"));
        Files.createSymbolicLink(webnms.resolve("apache/modules"), Paths.get("/usr/lib/apache2/modules"));
        copyTree(Paths.get("bin"), install.resolve("bin"));
        copyTree(Paths.get("src/main/dist/webnms"), webnms);
        copyTree(Paths.get("stubs/db/bin"), webnms.resolve("db/bin"));
        copyTree(Paths.get(PersistenceUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
            webnms.resolve("classes"));
        writeMappings(webnms.resolve("classes/ACSServer.jar").toFile());
        for (String entry : (System.getProperty("java.class.path") + File.pathSeparator
            + System.getProperty("java.library.path") + "/librfeng.so").split(File.pathSeparator)) {
            Path jar = Paths.get(entry).toAbsolutePath();
            if ((entry.endsWith(".jar") || entry.endsWith(".so")) && Files.exists(jar)) {
                Files.createSymbolicLink(webnms.resolve("lib").resolve(jar.getFileName()), jar);
            }
        }
        for (File tool : webnms.resolve("db/bin").toFile().listFiles()) {
            tool.setExecutable(true);
        }
        for (File script : install.resolve("bin").toFile().listFiles()) {
            script.setExecutable(true);
        }
        return webnms;
    }

    public static void copyTree(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f, LinkOption.NOFOLLOW_LINKS)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, LinkOption.NOFOLLOW_LINKS);
                }
            }
        }
    }
}
