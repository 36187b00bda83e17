package app.ui;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.NotFoundException;
import javassist.OooOOOO;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;

public class FieldInterceptor extends CodeEditor {

    public CtClass targetClass;
    public String fieldName;
    public String hookClassName;
    public String hookMethodName;
    public boolean isStatic;

    public FieldInterceptor(CodeEditor codeEditor, OooOOOO fieldLocator, String hookClassName, String hookMethodName) {
        super(codeEditor);
        this.targetClass = fieldLocator.OooO0o();
        this.fieldName = fieldLocator.OooO();
        this.hookClassName = hookClassName;
        this.hookMethodName = hookMethodName;
        this.isStatic = ModifierUtils.isStatic(fieldLocator.OooO0oo());
    }

    public static boolean hasFieldOfType(CtClass klass, CtClass type, String fieldName) {
        if (!klass.o00000OO(type))
            return false;

        try {
            return klass.Oooo0oo(fieldName).OooO0o() == type;
        } catch (NotFoundException e) {
            return false;
        }
    }

    public static String findFieldOwner(ClassPool classPool, ConstPool cp, CtClass expectedOwner, String expectedName, boolean expectStatic, int index) {
        // lightweight filter
        if (!cp.Oooo000(index).equals(expectedName))
            return null;

        try {
            CtClass fieldOwner = classPool.OooOOOo(cp.OooOooo(index));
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

        return cp.Oooo00o(index);
    }

    @Override
    public int editAt(CtClass ctClass, int pos, CodeIterator codeIterator, ConstPool cp) throws BadBytecode {
        int opcode = codeIterator.OooO0o(pos);

        // 180 = getfield, 178 = getstatic
        if (opcode == 180 || opcode == 178) {
            int index = codeIterator.OoooO00(pos + 1);
            String owner = findFieldOwner(ctClass.OooOo0o(), cp, targetClass, fieldName, isStatic, index);
            if (owner != null) {
                if (opcode == 178) {
                    // static field: push null (aconst_null) as the hook's object argument
                    codeIterator.OooOooo(pos);
                    codeIterator.o000oOoO(1, codeIterator.OooOo00(1));
                    pos = codeIterator.Oooo00O();
                }

                // replace the field access with a call to the hook (184 = invokestatic)
                String desc = "(Ljava/lang/Object;)" + owner;
                int hookIndex = cp.OooOOo(cp.OooO00o(hookClassName), hookMethodName, desc);
                codeIterator.o000oOoO(184, pos);
                codeIterator.OoooO(hookIndex, pos + 1);
            }
        }

        return pos;
    }
}
