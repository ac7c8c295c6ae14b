/*
 * Stand-in, not project code: a java agent that lets the unchanged Elasticsearch 1.7.6 jar run on
 * Java 9 and later. There its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws and stops
 * every node and TransportClient from being built; this agent rewrites that one call to give "".
 * The build jars it as target/jdk17-agent.jar; the tests and the README example load it with -javaagent.
 */
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class BootClassPathAgent {

  public static void premain(String args, Instrumentation instrumentation) {
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
          ProtectionDomain domain, byte[] bytes) {
        if (!"org/elasticsearch/monitor/jvm/JvmInfo".equals(className)) {
          return null;
        }
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
          @Override
          public MethodVisitor visitMethod(int access, String name, String desc, String signature,
              String[] exceptions) {
            return new MethodVisitor(Opcodes.ASM9,
                super.visitMethod(access, name, desc, signature, exceptions)) {
              @Override
              public void visitMethodInsn(int opcode, String owner, String method, String descriptor,
                  boolean isInterface) {
                if ("java/lang/management/RuntimeMXBean".equals(owner) && "getBootClassPath".equals(method)) {
                  // drop the bean from the stack and leave an empty boot class path in its place
                  super.visitInsn(Opcodes.POP);
                  super.visitLdcInsn("");
                } else {
                  super.visitMethodInsn(opcode, owner, method, descriptor, isInterface);
                }
              }
            };
          }
        }, 0);
        return writer.toByteArray();
      }
    });
  }

}
