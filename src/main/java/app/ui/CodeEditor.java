package app.ui;

import javassist.CannotCompileException;
import javassist.CtClass;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;
import javassist.convert.Transformer;

/** One step of a javassist code conversion: edits the instruction at a position and hands on to the next step. */
public abstract class CodeEditor extends Transformer {

    public CodeEditor(CodeEditor next) {
        super(next);
    }

    /** Edits the instruction at {@code pos}; returns the position to go on from. */
    public abstract int editAt(CtClass ctClass, int pos, CodeIterator codeIterator, ConstPool cp) throws BadBytecode;

    @Override
    public int transform(CtClass ctClass, int pos, CodeIterator codeIterator, ConstPool cp) throws CannotCompileException, BadBytecode {
        return editAt(ctClass, pos, codeIterator, cp);
    }
}
