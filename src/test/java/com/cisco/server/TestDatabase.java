package com.cisco.server;

import com.cisco.server.persistence.util.PersistenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * The schema set-up the database tests share: the mappings go where PersistenceUtil reads them (the
 * runtime layout's classes/ACSServer.jar), then the schema is made the way DBAdmin makes it, on the
 * PostgreSQL server .ci/run starts.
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
            URL dir = TestDatabase.class.getClassLoader().getResource(MAPPINGS);
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
                for (File f : new File(dir.toURI()).listFiles()) {
                    out.putNextEntry(new JarEntry(MAPPINGS + "/" + f.getName()));
                    out.write(Files.readAllBytes(f.toPath()));
                    out.closeEntry();
                }
            }
            jar.deleteOnExit();
        }
        PersistenceUtil util = PersistenceUtil.getInstance();
        try (Connection conn = util.openConnection(false)) {
            util.createCatalogAndSchema(conn);
            conn.commit();
        }
        util.exportSchema();
    }
}
