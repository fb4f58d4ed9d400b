package com.cisco.server.events;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.TestDatabase;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.faultmanagement.TrapFilterRepository;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.metadata.repository.TrapTypesRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.List;

/**
 * Set-up of the event tests: the schema, then the services in the order NmsServer.initialize
 * creates them (e-mail service before the event service, trap filters registered); and the
 * look-ups the tests wait on.
 */
public final class EventServices {

    private EventServices() {
    }

    /** The MIB directory; also set as -Dmibs.root. */
    public static File start() throws Exception {
        File mibs = new File(EventServices.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        TestDatabase.createSchema();
        ProductService.createInstance();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        ConfigurationService.getInstance().initializeDefaultInstances();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EmailService.createInstance();
        TrapTypesRepository.initialize();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        TrapFilterRepository.getInstance().registerTrapFilters();
        return mibs;
    }

    /** An event of this server for the entity, as the server's event helpers build one. */
    public static NmsEvent event(String entity, String category, int severity, long time, String text) {
        NmsEvent event = new NmsEvent();
        event.setEventTime(time);
        event.setGeneratedBy("Nms");
        event.setCategory(category);
        event.setType("None");
        event.setEventType("TEST_EVENT");
        event.setSeverity(severity);
        event.setNode("127.0.0.1");
        event.setSource(entity);
        event.setSourceDisplayName(entity);
        event.setEntity(entity);
        event.setText(text);
        event.setHelp(text);
        return event;
    }

    /** The stored objects of the class for the entity matching the expression, waited for up to 30 s. */
    public static List waitFor(Class<?> type, String entity, String property, Object value) throws Exception {
        QueryCriteria query = new QueryCriteria(type).setExpression(Exprs.eq("entity", entity)
                .and(Exprs.eq(property, value)));
        List found = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            found = ConfigurationService.getInstance().getObjectsByQuery(query);
        }
        return found;
    }
}
