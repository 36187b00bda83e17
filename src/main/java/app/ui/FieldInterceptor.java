/*
 * Rewrites bytecode so that reads of one chosen field call a static hook method instead. The
 * constructor records the field's declaring class, name and whether it is static. For each
 * getfield or getstatic whose constant-pool entry resolves to that field, editAt overwrites the
 * instruction with an invokestatic of the hook. The hook takes the object, or null for a static
 * field, and returns the field's type.
 */
package app.ui;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtField;
import javassist.Modifier;
import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;

public class FieldInterceptor extends CodeEditor {

    public CtClass targetClass;
    public String fieldName;
    public String hookClassName;
    public String hookMethodName;
    public boolean isStatic;

    public FieldInterceptor(CodeEditor codeEditor, CtField fieldLocator, String hookClassName, String hookMethodName) {
        super(codeEditor);
        this.targetClass = fieldLocator.getDeclaringClass();
        this.fieldName = fieldLocator.getName();
        this.hookClassName = hookClassName;
        this.hookMethodName = hookMethodName;
        this.isStatic = Modifier.isStatic(fieldLocator.getModifiers());
    }

    /**
     * True only when klass is a subclass of type and the field found by name, searching inherited
     * fields, is declared in type itself.
     */
    public static boolean hasFieldOfType(CtClass klass, CtClass type, String fieldName) {
        if (!klass.subclassOf(type))
            return false;

        try {
            return klass.getField(fieldName).getDeclaringClass() == type;
        } catch (NotFoundException e) {
            return false;
        }
    }

    /**
     * Although the result is a String, it is the field's type descriptor. It is null when the name
     * differs, when the class cannot be found, or when the owner matches neither directly nor, for
     * instance fields, by inheritance.
     */
    public static String findFieldOwner(ClassPool classPool, ConstPool cp, CtClass expectedOwner, String expectedName, boolean expectStatic, int index) {
        // lightweight filter
        if (!cp.getFieldrefName(index).equals(expectedName))
            return null;

        try {
            CtClass fieldOwner = classPool.get(cp.getFieldrefClassName(index));
            if (fieldOwner != expectedOwner) {
                // if expect static, no recursive search allowed
                if (expectStatic)
                    return null;

                if (!hasFieldOfType(fieldOwner, expectedOwner, expectedName))
                    return null;
            }
        } catch (NotFoundException e) {
            return null;
        }

        return cp.getFieldrefType(index);
    }

    @Override
    public int editAt(CtClass ctClass, int pos, CodeIterator codeIterator, ConstPool cp) throws BadBytecode {
        int opcode = codeIterator.byteAt(pos);

        // 180 = getfield, 178 = getstatic
        if (opcode == 180 || opcode == 178) {
            int index = codeIterator.u16bitAt(pos + 1);
            String owner = findFieldOwner(ctClass.getClassPool(), cp, targetClass, fieldName, isStatic, index);
            if (owner != null) {
                if (opcode == 178) {
                    // static field: push null (aconst_null) as the hook's object argument
                    codeIterator.move(pos);
                    codeIterator.writeByte(1, codeIterator.insertGap(1));
                    pos = codeIterator.next();
                }

                // replace the field access with a call to the hook (184 = invokestatic)
                String desc = "(Ljava/lang/Object;)" + owner;
                int hookIndex = cp.addMethodrefInfo(cp.addClassInfo(hookClassName), hookMethodName, desc);
                // The field instructions and invokestatic are all three bytes long, so the
                // overwrite keeps the code length.
                codeIterator.writeByte(184, pos);
                codeIterator.write16bit(hookIndex, pos + 1);
            }
        }

        return pos;
    }
}
