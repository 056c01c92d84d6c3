package com.free.vpn.proxy.hotspot;

public abstract class EmptyTextHolders {
    public static final ByteString emptyTextA;
    public static final ByteString emptyTextB;
    public static final ByteString emptyTextC;
    public static final ByteString emptyTextD;
    public static final ByteString emptyTextE;
    public static final ByteString emptyTextF;
    public static final ByteString emptyTextG;
    public static final ByteString emptyTextH;
    public static final ByteString emptyTextI;

    static {
        ByteString byteString = ByteString.DEFAULT;
        emptyTextA = OnboardingViewModel.utf8Encode("");
        emptyTextB = OnboardingViewModel.utf8Encode("");
        emptyTextC = OnboardingViewModel.utf8Encode("");
        emptyTextD = OnboardingViewModel.utf8Encode("");
        emptyTextE = OnboardingViewModel.utf8Encode("");
        emptyTextF = OnboardingViewModel.utf8Encode("");
        emptyTextG = OnboardingViewModel.utf8Encode("");
        emptyTextH = OnboardingViewModel.utf8Encode("");
        emptyTextI = OnboardingViewModel.utf8Encode("");
    }
}
