package standin.server.handlers;

import java.util.List;
import standin.server.ServiceHandler;

/**
 * Part of the stand-in back end (not the real service): every service handler, registered in
 * this order at start. A domain adds its handler class here, one line each with its comma.
 */
public final class Handlers {

    public static final List<ServiceHandler> ALL = List.of(new ServiceHandler[] {
            new AuthHandler(),
            new ApplicationHandler(),
            new MenuHandler(),
            new CountHandler(),
            new OfficeAlarmHandler(),
            new CacheHandler(),
            new MobileSecurityHandler(),
            new MailAccountHandler(),
            new HrHandler(),
            new HrWorkHandler(),
            new TimeCheckHandler(),
            new CertificateHandler(),
            new PayHandler(),
            new KakaoLocalHandler(),
            new ScheduleHandler(),
            new ContactHandler(),
            new IxvoMexHandler(),
            new SettingsHandler(),
            new FileHandler(),
            new FileTransferHandler(),
            new MailHandler(),
            new ApprovalHandler(),
            new BoardHandler(),
    });

    private Handlers() {
    }
}
