/*
 * Holds public static String constants that pair each evaluation core type name with sample
 * reference text for it. Only CortypePredRaw is used by ChivoxManager, for all three of its
 * request paths. The fields are not final, so any code can reassign them at runtime.
 */
package com.telnorel.langlangreading.chivoxlibrary.chivox;

/**
 * Several names share a core type string: CortypePrtl and CortypeCnWord both hold cn.word.raw, and
 * CortypeSentPron and CortypeSent both hold en.sent.score. Texts for recognition-style types list
 * alternative answers separated by a vertical bar. PrtlText and ScneExamText are JSON strings
 * whose lm array holds entries with a text and, for most entries, an answer. ScneExamText entries
 * also carry role and active fields, next to a top-level role. These texts are sent to the engine
 * as the reference text.
 */
public class Config {
    /**
     * 中文评测题型及示例文本.
     */
    public static String
            CortypeCnWord = "cn.word.raw",
            CnWordText = "好",
            CortypePredRaw = "cn.pred.raw",
            PredRawText = "今天天气很好，特别好。去花园里赏花",
            CortypeCnSent = "cn.sent.raw",
            CnSentText = "快过年了，去办点儿年货",
            CortypePrtl = "cn.word.raw",
            PrtlText = "{\"lm\":[{\"answer\":2,\"text\":\"daming is not good at learning english as he is not interested in english, so he needs some suggestions. actually i think he should have conversations with his classmates in english, and had better listen to english everyday. in this way, he can gradually make a progress.\"},{\"answer\":1,\"text\":\"daming is not good at learning english as he is not interested in english, so he needs some suggestions. actually i think he should have conversations with his classmates in english, and had better listen to english everyday. in this way, he can gradually make a progress.\"},{\"answer\":1,\"text\":\"daming is not good at learning english as he is not interested in english, so he needs some suggestions. actually i think he should have conversations with his classmates in english, and had better listen to english everyday. in this way, he can gradually make a progress.\"}]}",
            CortypeRsRaw = "cn.recscore.raw",
            RsRawText = "今天天气晴朗 | 今天天气阴沉沉的 | 我喜欢今天的天气",
            CortypeSentRec = "cn.sent.rec",
            SentRecText = "jin1 tian1 tian1 qi4 qing2 lang3  | jin1 tian1 tian1 qi4 yin1 cheng2 cheng2 de0 | wo3 xi3 huan1 jin1 tian1 de0 tian1 qi4",
            CortypePredScore = "cn.pred.score",
            PredScoreText = "kuai4 guo4 nian2 le0 qu4 ban4 dianr3 nian2 huo4, jin1 tian1 tian1 qi4 zhen1 de0 hen3 bu2 cuo4.",
            CortypeSentRecScore = "cn.sent.recscore",
            SentRecScoreText = "jin1 tian1 tian1 qi4 qing2 lang3  | jin1 tian1 tian1 qi4 yin1 cheng2 cheng2 de0 | wo3 xi3 huan1 jin1 tian1 de0 tian1 qi4",
            CortypeRecRaw = "cn.rec.raw",
            RecRawText = "今天天气晴朗 | 今天天气阴沉沉的 | 我喜欢今天的天气",
            CortypePyWord = "cn.word.score",
            PyWordText = "ni2 hao3",
            CortypePySent = "cn.sent.score",
            PySentText = "kuai4 guo4 nian2 le0 qu4 ban4 dianr3 nian2 huo4",

    /**
     * 英文单词与句子评测题型及示例文本.
     */

    CortypeWord = "en.word.score",
            WordText = "present",
            CortypeWordPron = "en.word.pron",
            WordPronText = "present",
            CortypeSent = "en.sent.score",
            SentText = "i want to know the past and present of hongkong",
            CortypeSentPron = "en.sent.score",
            SentPronText = "i want to know the past and present of hongkong",

    /**
     * 其他英文评测题型及示例文本.
     */

    CortypeAsr = "en.asr.rec",
            AsrText = "I go to school on foot. | I walk to school.| I go to school by bus.|I go to school.",
            CortypeScneExam = "en.scne.exam",
            ScneExamText = "{\"role\":\"b\",\"lm\":[{\"text\":\"Good morning. Can you tell me where your school is ?\",\"active\":\"1\",\"role\":\"a\"},{\"text\":\"City Center.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"Our school is in the centre of city.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"In the central part.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"It is in the downtown.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"Yes, my school is in the center of the city.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"my school is in the center of city.\",\"answer\":1,\"active\":\"1\",\"role\":\"b\"},{\"text\":\"Thank you. How many grades are there in your school?\",\"active\":\"0\",\"role\":\"a\"}]}",
            CortypePredExam = "en.pred.exam",
            PredExamText = "It was Sunday. I never get up early on Sundays. I sometimes stay in bed until lunchtime. Last Sunday I got up very late. I looked out of the window. It was dark outside. ",
            CortypeAiTalk = "en.sent.recscore",
            AiTalkText = "I go to school on foot. | I walk to school. | I go to school by bus. |I go to school.";

}
