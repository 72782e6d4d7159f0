/*
 * Walks each source directory argument, collects every file whose name ends in .jrxml, compiles it
 * with JasperCompileManager and saves the serialized JasperReport under the output directory at
 * the same relative path. The target name drops ".jrxml" and adds ".rep" unless what remains
 * already ends in ".jasper". Targets newer than their source are skipped, so the printed count
 * covers only templates actually recompiled.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRSaver;

/**
 * Build step: compiles every NAME.jrxml under the source folders into the serialized compiled
 * report the code loads, OUTDIR/<same path>/NAME.rep (NAME.jasper.jrxml gives NAME.jasper).
 * Usage: java -cp <jasperreports classpath> TemplateCompiler.java OUTDIR SRCDIR...
 */
public class TemplateCompiler {

    public static void main(String[] args) throws Exception {
        // args[0] is the output directory; every later argument is a source directory.
        File out = new File(args[0]);
        int compiled = 0;
        for (int i = 1; i < args.length; i++) {
            Path src = new File(args[i]).toPath();
            // A source argument that is not an existing directory is skipped without error.
            if (!Files.isDirectory(src)) {
                continue;
            }
            List<Path> jrxmls;
            // try-with-resources closes the directory stream that Files.walk opens.
            try (Stream<Path> walk = Files.walk(src)) {
                jrxmls = walk.filter(p -> p.toString().endsWith(".jrxml")).collect(Collectors.toList());
            }
            for (Path jrxml : jrxmls) {
                String rel = src.relativize(jrxml).toString();
                // Example: reports/sales.jrxml under a source folder gives rel "reports/sales" and
                // target OUTDIR/reports/sales.rep, while invoice.jasper.jrxml gives
                // "invoice.jasper", kept as the file name.
                rel = rel.substring(0, rel.length() - ".jrxml".length());
                File target = new File(out, rel.endsWith(".jasper") ? rel : rel + ".rep");
                // lastModified is 0 for a missing target, so a target that does not exist yet is
                // always compiled; equal timestamps also recompile.
                if (target.lastModified() > jrxml.toFile().lastModified()) {
                    continue;
                }
                // Output subdirectories mirroring the source tree must exist before JRSaver writes
                // the file.
                target.getParentFile().mkdirs();
                JasperReport report = JasperCompileManager.compileReport(jrxml.toString());
                JRSaver.saveObject(report, target);
                compiled++;
            }
        }
        System.out.println("TemplateCompiler: " + compiled + " report template(s) compiled into " + out);
    }
}
