/*
 * Backend stand-in for tests and local runs (not part of the app): its database, H2 in memory.
 *
 * reset() drops everything and runs, from the SQL folder (system property stub.sql.dir, default
 * "stubs/server/sql" under the working directory): schema.sql, seed.sql, then every other *.sql in
 * alphabetical order (one file per area with its own tables and rows).
 * The helpers take values only as parameters. Rows come back as PHP's mysqli gives them: every value a
 * String (or null), keyed by the column label in lower case; a label written in double quotes with
 * capitals keeps them (SELECT direct_bill AS "Direct_bill").
 */
package stubserver;

import org.h2.util.ScriptReader;

import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Db {

    private static final String URL =
            "jdbc:h2:mem:stub;MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,YEAR,MONTH,DAY";
    private static Connection conn;

    private Db() {
    }

    static Path sqlDir() {
        return Paths.get(System.getProperty("stub.sql.dir", "stubs/server/sql"));
    }

    /** Drops all tables and loads schema.sql, seed.sql and the other *.sql files again. */
    public static synchronized void reset() {
        Path dir = sqlDir();
        try {
            try (Statement st = connection().createStatement()) {
                st.execute("DROP ALL OBJECTS");
            }
            List<Path> files = new ArrayList<>();
            files.add(dir.resolve("schema.sql"));
            files.add(dir.resolve("seed.sql"));
            try (Stream<Path> s = Files.list(dir)) {
                files.addAll(s.filter(p -> p.getFileName().toString().endsWith(".sql"))
                        .filter(p -> !files.contains(p))
                        .sorted()
                        .collect(Collectors.toList()));
            }
            for (Path f : files) {
                runScript(f);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub: database reset from " + dir.toAbsolutePath() + " failed: " + e, e);
        }
    }

    private static void runScript(Path file) throws Exception {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8);
             Statement st = connection().createStatement()) {
            ScriptReader script = new ScriptReader(in);
            String sql;
            while ((sql = script.readStatement()) != null) {
                if (sql.replaceAll("(?m)--.*$", "").trim().isEmpty()) continue;
                try {
                    st.execute(sql);
                } catch (SQLException e) {
                    throw new IllegalStateException(file.getFileName() + ": " + e.getMessage(), e);
                }
            }
        }
    }

    private static Connection connection() throws SQLException {
        if (conn == null || conn.isClosed()) {
            conn = DriverManager.getConnection(URL, "sa", "");
        }
        return conn;
    }

    /** All rows of a query. */
    public static synchronized List<Map<String, Object>> rows(String sql, Object... args) {
        try (PreparedStatement ps = prepare(sql, args, false); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            String[] labels = new String[n];
            for (int i = 0; i < n; i++) {
                String l = md.getColumnLabel(i + 1);
                labels[i] = l.equals(l.toUpperCase()) ? l.toLowerCase() : l;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < n; i++) {
                    row.put(labels[i], text(rs.getObject(i + 1)));
                }
                out.add(row);
            }
            return out;
        } catch (SQLException e) {
            if ("22018".equals(e.getSQLState())) {
                // a value like "" or "null" compared with a number column: MySQL matches no row there
                System.err.println("stub: no rows, " + e.getMessage().split("\n")[0]);
                return new ArrayList<>();
            }
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The first row, or null. */
    public static Map<String, Object> row(String sql, Object... args) {
        List<Map<String, Object>> r = rows(sql, args);
        return r.isEmpty() ? null : r.get(0);
    }

    /** The first column of the first row as text, or null. */
    public static String value(String sql, Object... args) {
        Map<String, Object> r = row(sql, args);
        return r == null ? null : (String) r.values().iterator().next();
    }

    /** INSERT/UPDATE/DELETE; the number of rows changed. */
    public static synchronized int update(String sql, Object... args) {
        try (PreparedStatement ps = prepare(sql, args, false)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** INSERT; the generated key (or -1 when the table has none). */
    public static synchronized long insert(String sql, Object... args) {
        try (PreparedStatement ps = prepare(sql, args, true)) {
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                return keys.next() ? keys.getLong(1) : -1;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Whether a table or view of this name exists (for reading another area's data when it is there). */
    public static boolean hasTable(String name) {
        return row("SELECT table_name FROM information_schema.tables WHERE LOWER(table_name) = LOWER(?)", name) != null;
    }

    private static PreparedStatement prepare(String sql, Object[] args, boolean keys) throws SQLException {
        PreparedStatement ps = keys
                ? connection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
                : connection().prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }

    private static Object text(Object v) {
        if (v == null) return null;
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        if (v instanceof Timestamp) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Timestamp) v);
        if (v instanceof Boolean) return ((Boolean) v) ? "1" : "0";
        if (v instanceof byte[]) return new String((byte[]) v, StandardCharsets.UTF_8);
        return v.toString();
    }
}
