package standin.server;

/**
 * Part of the stand-in back end (not the real service): one service of the back end (one host of
 * the app). Each registers its routes with {@link StandInServer#route} or {@link StandInServer#open}
 * and is listed once in {@link standin.server.handlers.Handlers#ALL}.
 */
public interface ServiceHandler {
    void register(StandInServer server);
}
