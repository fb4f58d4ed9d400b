package com.cisco.server.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.reports.presentation.PresentationUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Job 41 on PostgreSQL (started by .ci/run): controllers stored in the database are listed by the
 * "ControllerInventory" report of the descriptor catalogue, run through ReportServer in the root
 * partition and exported as CSV and PDF into webacs/temp/reports/.
 */
class ReportServerTest {

    private static final String MAPPINGS = "com/cisco/server/persistence/hibernate/conf";

    @BeforeAll
    static void createSchemaAndRows() throws Exception {
        File jar = new File("classes/ACSServer.jar");
        if (!jar.isFile()) {
            if (jar.getParentFile().mkdirs()) {
                jar.getParentFile().deleteOnExit();
            }
            URL dir = ReportServerTest.class.getClassLoader().getResource(MAPPINGS);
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
        ProductService.createInstance();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances();

        // two controllers in the root partition (bit 0), one outside every partition
        try (Connection conn = util.openConnection(false);
             PreparedStatement ps = conn.prepareStatement("insert into wcsdb.modb.Switch (ID, LOCKVERSION, switchName, "
                 + "switchLocation, productVersion, PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3) "
                 + "values (?, 0, ?, ?, ?, ?, 0, 0, 0)")) {
            Object[][] rows = { { 9001L, "wlc-b", "Lab", "4.2.61.0", 1L }, { 9002L, "wlc-a", "Hall", "5.2.157.0", 1L },
                { 9003L, "wlc-hidden", "Roof", "5.2.157.0", 0L } };
            for (Object[] r : rows) {
                for (int i = 0; i < r.length; i++) {
                    ps.setObject(i + 1, r[i]);
                }
                ps.executeUpdate();
            }
            conn.commit();
        }
    }

    @Test
    void controllerInventoryExportsCsvAndPdf() throws Exception {
        SimpleReportSettings settings = new SimpleReportSettings();
        settings.setSettingName("inventory-41");
        settings.setReportName("ControllerInventory");
        settings.setParameters(new HashMap<String, String>());

        ReportData data = ReportServer.instance().countAndGenerateReport(settings, Partition.getPartitionById(0), false, 0);
        assertEquals(2, data.numObjects());
        assertEquals("wlc-a", data.getObject(0)[0]);

        PresentationUtil.ReportFileInfo csv = PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_CSV);
        String text = new String(Files.readAllBytes(new File(csv.getFullPathName()).toPath()),
            StandardCharsets.UTF_8);
        assertTrue(text.indexOf("wlc-a") < text.indexOf("wlc-b") && text.indexOf("wlc-a") >= 0, text);
        assertTrue(!text.contains("wlc-hidden"), text);

        PresentationUtil.ReportFileInfo pdf = PresentationUtil.getInstance().buildJasperReport(settings, data,
            PresentationUtil.EXPORT_PDF);
        byte[] bytes = Files.readAllBytes(new File(pdf.getFullPathName()).toPath());
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
    }
}
