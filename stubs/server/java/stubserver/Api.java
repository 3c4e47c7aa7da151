/*
 * Backend stand-in for tests and local runs (not part of the app): one endpoint of the stand-in.
 */
package stubserver;

/**
 * Answers one path. A Map/List/String/Number/null result is sent as JSON; a CharSequence as plain text; a
 * byte[] as a file of the type its path's name tells (a NoSuchFileException answers 404).
 */
public interface Api {
    Object handle(Req r) throws Exception;
}
